/*
 * Splits a format string on each "%s" once, in build, then fills the gaps at format time by
 * appending the stored literal pieces and the arguments in turn into the builder taken from
 * buffer. build records the pieces and how many markers it found. Both format overloads go through
 * formatByFunction and differ only in the append strategy they pass. A marker with no matching
 * argument is written back as "%s", and arguments beyond the marker count are ignored.
 */
package com.navercorp.pinpoint.common.buffer;

import java.util.ArrayList;
import java.util.List;

/**
 *  高性能字符串格式转换工具类
 */
public class StringFormat {

    /**
     * Static, so every instance shares it; each formatByFunction call obtains its builder from
     * reset() and copies the text out with toString before returning.
     */
    private final static ThreadLocalStringBuilder buffer = new ThreadLocalStringBuilder();

    /**
     * 默认按照%s切割,这里用String即可
     */
    private final static String SPLIT_STR = "%s";

    //字符串切割次数
    private final int splitCount;
    //切割后的字符串数组
    private final String[] formatArray;

    private StringFormat(int splitCount, String[] formatArray) {
        this.splitCount = splitCount;
        this.formatArray = formatArray;
    }

    /**
     * 根据format字符串构造对象
     */
    public static StringFormat build(String formatStr) {
        // Trace for "a%sb%s": a marker at 1 gives piece "a" and count 1; a marker at 4 gives piece
        // "b" (substring 3..4) and count 2; no further marker gives the tail piece "" (substring
        // 6..6). The result is ["a","b",""] with count 2, so formatArray.length is always count +
        // 1.
        int splitIndex = 0;
        int beginIndex = 0;
        int endIndex = -1;
        List<String> formatList = new ArrayList<String>();
        int count = 0;
        while (splitIndex >= 0) {
            splitIndex = formatStr.indexOf(SPLIT_STR, splitIndex);
            if (splitIndex >= 0) {
                endIndex = splitIndex;
                splitIndex += SPLIT_STR.length();
                count++;
            } else {
                endIndex = formatStr.length();
            }
            formatList.add(formatStr.substring(beginIndex, endIndex));
            // Skips past the two-character marker; after the final pass this value is never read
            // because the loop has already ended.
            beginIndex = endIndex + SPLIT_STR.length();
        }
        String[] formatArray = new String[formatList.size()];
        formatList.toArray(formatArray);
        // With no marker the list holds only the whole string, so a length under 2 means count is
        // 0.
        if (formatArray.length < 2) {
            throw new RuntimeException(String.format("can not found split str(%s) for StringFormat", SPLIT_STR));
        }
        return new StringFormat(count, formatArray);
    }

    /**
     * Appends piece i and then, for i below splitCount, either args[i] or a literal "%s". For
     * pieces ["a","b",""] and the single argument "X", the result is "aXb%s".
     */
    private <O> String formatByFunction(AppendFunction<O> appendFunction, O... args) {
        StringBuilder stringBuilder = buffer.reset();
        int argCount = args.length;
        for (int i = 0; i < formatArray.length; i++) {
            stringBuilder.append(formatArray[i]);
            if (i < splitCount) {
                if (i < argCount) {
                    appendFunction.apply(stringBuilder, args[i]);
                } else {
                    stringBuilder.append(SPLIT_STR);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Chosen by the compiler when every argument is statically a String; the output is the same as
     * from the Object overload.
     */
    public String format(String... args) {
        return formatByFunction(StringAppendFunction.INSTANCE, args);
    }

    public String format(Object... args) {
        return formatByFunction(ObjectAppendFunction.INSTANCE, args);
    }

    /**
     * 真正执行拼接的函数,目前仅有两个参数，后面根据需要可扩展
     */
    interface AppendFunction<O> {

        /**
         * Appends exactly one argument to the shared builder.
         */
        void apply(StringBuilder stringBuilder, O o);
    }

    static class StringAppendFunction implements AppendFunction<String> {

        private final static StringAppendFunction INSTANCE = new StringAppendFunction();

        @Override
        public void apply(StringBuilder stringBuilder, String o) {
            stringBuilder.append(o);
        }
    }

    static class ObjectAppendFunction implements AppendFunction<Object> {

        private final static ObjectAppendFunction INSTANCE = new ObjectAppendFunction();

        @Override
        public void apply(StringBuilder stringBuilder, Object o) {
            stringBuilder.append(o);
        }
    }

    /**
     * build("%s") gives pieces ["",""] with count 1, so format("1","0") prints "1" and the extra
     * "0" is dropped.
     */
    public static void main(String[] args) {
        StringFormat stringFormat = build("%s");
        System.out.println(stringFormat.format("1", "0"));
    }
}
