package com.navercorp.pinpoint.common.buffer;

/**
 * One StringBuilder per thread, so threads sharing a StringFormat do not share a buffer.
 */
public class ThreadLocalStringBuilder {

    private final ThreadLocal<StringBuilder> builder = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    /**
     * Returns the calling thread's own builder, emptied.
     */
    public StringBuilder reset() {
        StringBuilder stringBuilder = builder.get();
        stringBuilder.setLength(0);
        return stringBuilder;
    }
}
