/*
 * Severity levels from TRACE to FATAL, plus DISABLE.
 */
package com.navercorp.pinpoint.common.log.entity;

public enum LogLevel {
   TRACE,
   DEBUG,
   INFO,
   WARN,
   ERROR,
   FATAL,
   DISABLE;
}
