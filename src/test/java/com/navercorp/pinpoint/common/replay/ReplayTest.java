/*
 * Covers the replay helpers: command argument checks, single-task iteration, format exceptions,
 * remote-report flags, lookups by code and name, task results and the two fixed filters. Unknown
 * keys throw in the RecordDataType and ReplayResultConstants lookups, while ReplayType.findByName
 * returns null.
 */
package com.navercorp.pinpoint.common.replay;

import org.junit.Test;

import java.util.Collections;
import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ReplayTest {

    @Test
    public void commandLengthChecks() {
        String command = CommandConstants.REPLAY_FILTER_COMMAND_REFRESH;
        // REPLAY_FILTER_COMMAND_REFRESH splits into exactly two parts on COMMAND_ARG_SPLIT, so
        // index 1 is available and index 2 is not.
        String[] parts = command.split(CommandConstants.COMMAND_ARG_SPLIT);
        assertTrue(CommandConstants.indexAvailable(parts, 1));
        assertFalse(CommandConstants.indexAvailable(parts, 2));
        // A null array has no available index.
        assertFalse(CommandConstants.indexAvailable(null, 0));
        // The message states the required length as the index plus one, so index 2 gives 3.
        assertEquals(" command(" + command + ") split(,).length must be equal or greater than 3",
                CommandConstants.indexErrorFormat(command, 2));
    }

    @Test
    public void commandListenerHelpers() {
        Task task = new Task() {
            public void setContext(TaskContext context) {
            }

            public void rejectedExecution(Throwable throwable) {
            }

            public TaskResult run() {
                return TaskResult.newNormalResult("done");
            }
        };
        // The iterator yields the task once; after that, hasNext is false and next returns null
        // instead of throwing.
        Iterator<Task> tasks = CommandListener.singleTaskIterator(task);
        assertTrue(tasks.hasNext());
        assertSame(task, tasks.next());
        assertFalse(tasks.hasNext());
        assertNull(tasks.next());

        IllegalArgumentException cause = new IllegalArgumentException();
        // Format exceptions carry FAIL_COMMAND_FORMAT_ERROR, whose code is 411, and keep the cause
        // when one is passed.
        ReplayException exception = CommandListener.createFormatException("bad", cause);
        assertEquals(ReplayResultConstants.MsgType.FAIL_COMMAND_FORMAT_ERROR, exception.getMsgType());
        assertEquals(411, exception.getMsgType().getCode());
        assertSame(cause, exception.getCause());
        assertEquals(ReplayResultConstants.MsgType.FAIL_COMMAND_FORMAT_ERROR,
                CommandListener.createFormatException("bad").getMsgType());

        // Replay and JUnit commands report to the remote side; the filter command does not.
        assertTrue(CommandType.DUBBO_REPLAY_COMMAND.isReportRemote());
        assertTrue(CommandType.JUNIT_TEST.isReportRemote());
        assertFalse(CommandType.FILTER_COMMAND.isReportRemote());
    }

    @Test
    public void typeLookups() {
        // Each RecordDataType must be found again both by its code and by its name.
        for (RecordDataType type : RecordDataType.values()) {
            assertSame(type, RecordDataType.findByCode(type.getCode()));
            assertSame(type, RecordDataType.findByName(type.getName()));
        }
        // KAFKA counts as an event type, while DUBBO_PROVIDER does not.
        assertFalse(RecordDataType.DUBBO_PROVIDER.isEvent());
        assertTrue(RecordDataType.KAFKA.isEvent());
        assertSame(ReplayType.REGRESSION_TEST, ReplayType.findByName("REGRESSION_TEST"));
        assertNull(ReplayType.findByName("OTHER"));

        // Each message type is found again by its code, and each stat by both its code and its
        // name().
        for (ReplayResultConstants.MsgType msgType : ReplayResultConstants.MsgType.values()) {
            assertSame(msgType, ReplayResultConstants.findMsgTypeByCode(msgType.getCode()));
        }
        for (ReplayResultConstants.Stat stat : ReplayResultConstants.Stat.values()) {
            assertSame(stat, ReplayResultConstants.findStatByCode(stat.getCode()));
            assertSame(stat, ReplayResultConstants.findStatByName(stat.name()));
        }
    }

    @Test
    public void unknownCodesThrow() {
        // Each lookup here uses an unknown key and must throw a runtime exception whose message
        // starts with can not found.
        Runnable[] lookups = {
                () -> RecordDataType.findByCode((short) 99),
                () -> RecordDataType.findByName("OTHER"),
                () -> ReplayResultConstants.findMsgTypeByCode(999),
                () -> ReplayResultConstants.findStatByCode(9),
                () -> ReplayResultConstants.findStatByName("OTHER")};
        for (Runnable lookup : lookups) {
            try {
                lookup.run();
                fail();
            } catch (RuntimeException expected) {
                assertTrue(expected.getMessage().startsWith("can not found"));
            }
        }
    }

    @Test
    public void taskResultsAndFilters() {
        // The setters return the result itself, so calls can be chained.
        TaskResult normal = TaskResult.newNormalResult("ok").setDatasourceTxId("tx").setDatasourceSpanId(7L);
        assertEquals(ReplayResultConstants.MsgType.NORMAL, normal.getMsgType());
        assertEquals("ok", normal.getMsg());
        assertEquals("tx", normal.getDatasourceTxId());
        assertEquals(7L, normal.getDatasourceSpanId());

        ReplayResultConstants.MsgType fail = ReplayResultConstants.MsgType.FAIL_UNKNOW_ERROR;
        Exception error = new Exception();
        // newFail fills only the field that matches its argument: a Throwable, a String message,
        // or a map as the JSON message.
        assertSame(error, TaskResult.newFail(fail, error).getThrowable());
        assertNull(TaskResult.newFail(fail, error).getMsg());
        assertEquals("m", TaskResult.newFail(fail, "m").getMsg());
        assertNull(TaskResult.newFail(fail, "m").getThrowable());
        assertEquals(Collections.singletonMap("k", "v"),
                TaskResult.newFail(fail, Collections.singletonMap("k", "v")).getJsonMsg());
        assertSame(fail, TaskResult.newFail(fail, "m", error).getMsgType());

        // ALL_REPLAY accepts this Redis record and ALL_NO_REPLAY rejects it.
        assertTrue(ReplayFilter.ALL_REPLAY.isReplay(RecordDataTypeConstants.REDIS_CODE, "A", "b"));
        assertFalse(ReplayFilter.ALL_NO_REPLAY.isReplay(RecordDataTypeConstants.REDIS_CODE, "A", "b"));
    }
}
