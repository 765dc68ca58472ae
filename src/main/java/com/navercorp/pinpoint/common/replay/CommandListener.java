/*
 * Defines a handler that turns an external command string into an iterator of Task objects, so
 * that one command can yield several tasks. Handlers that yield a single task can wrap it with
 * singleTaskIterator. Malformed commands are reported through CommandException tagged
 * FAIL_COMMAND_FORMAT_ERROR.
 */
package com.navercorp.pinpoint.common.replay;

import java.util.Iterator;

/**
 * 仅回归测试使用： 和外部应用交互的命令
 */
public interface CommandListener {

    String name();

    CommandType commandType();

    /**
     * 返回迭代器,因为有些命令可能返回多个task
     * @param command 外部命令
     */
    Iterator<Task> taskIterator(String command);

    static Iterator<Task> singleTaskIterator(Task task) {
        return new SingleTaskIterator(task);
    }

    class SingleTaskIterator implements Iterator<Task> {
        /**
         * Starts true and flips to false on the first next(), so the iterator yields exactly one
         * element, even when task is null.
         */
        boolean hasNext = true;
        final Task task;
        public SingleTaskIterator(Task task) {
            this.task = task;
        }
        @Override
        public boolean hasNext() {
            return hasNext;
        }

        @Override
        public Task next() {
            if (hasNext) {
                hasNext = false;
                return task;
            } else {
                // A second call returns null instead of throwing NoSuchElementException.
                return null;
            }
        }
    }

    /**
     * Both overloads tag the exception FAIL_COMMAND_FORMAT_ERROR, so callers can tell format
     * errors apart from run errors.
     */
    static CommandException createFormatException(String message) {
        return new CommandException(message, ReplayResultConstants.MsgType.FAIL_COMMAND_FORMAT_ERROR);
    }

    static CommandException createFormatException(String message, Throwable cause) {
        return new CommandException(message, cause, ReplayResultConstants.MsgType.FAIL_COMMAND_FORMAT_ERROR);
    }

    /**
     * Adds no state; it only narrows ReplayException to command failures.
     */
    class CommandException extends ReplayException {
        public CommandException(String message, ReplayResultConstants.MsgType msgType) {
            super(message, msgType);
        }

        public CommandException(String message, Throwable cause, ReplayResultConstants.MsgType msgType) {
            super(message, cause, msgType);
        }
    }
}
