/*
 * Runs on the log thread, taking LogEntity items from LogQueue and appending them to
 * PLogger.logFile through one buffered writer opened at construction. A static byte count tracks
 * what this process has written; once it exceeds 10 MiB, the next entry first triggers archiving
 * to a timestamped copy and truncation of the live file. When the queue is empty the loop sleeps
 * threadWait milliseconds.
 */
package com.navercorp.pinpoint.common.log.entity;

import com.navercorp.pinpoint.common.PinpointArgumentAnalyzer;
import com.navercorp.pinpoint.common.log.FileOperate;
import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.ZipFileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWrite implements Runnable {

    int threadWait = 100;
    
    /**
     * Starts at zero, so bytes already in the file when the process started are not counted.
     */
    protected static long count;
    
    private final String LOG_EXTENSION = ".log";
    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    public static final long LOG_FILE_MAX_LENGTH = 10 * 1024 * 1024;
    
    private DateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

    private LogWrite(int wait){
        this.threadWait=wait;
      
        try {
        	// Opens in append mode. If this fails, the error is printed, both writers stay null
        	// and entries are taken from the queue but never written.
        	fileWriter = new FileWriter(PLogger.logFile, true);
        	out = new BufferedWriter(fileWriter);
        }catch (IOException e){
        	e.printStackTrace();
        }
    }
    
    /**
     * Created when the class loads with a 100 ms wait; LogThread then sets threadWait to its own
     * value.
     */
    private static LogWrite instance = new LogWrite(100);
    public static synchronized LogWrite instance(){
    	return instance;
    }
    
    private FileWriter fileWriter;
    private BufferedWriter out;
    
   
    @Override
    public void run() {
        while (true){
            // Checking the size first keeps take() from blocking, so the loop can reach the sleep
            // below.
            if (LogQueue.LOG_QUEUE.size() > 0) {
                try {
                    LogEntity entity = LogQueue.LOG_QUEUE.take();
                    if (entity != null) {
					    try {
							// The check runs before writing, so the file can exceed the limit by
							// one entry.
							if(count > LOG_FILE_MAX_LENGTH){
								String targetStr = PinpointArgumentAnalyzer.getPLoggerPath().substring(0, PinpointArgumentAnalyzer.getPLoggerPath().lastIndexOf("."));
								
								// Example: a log path ending in pinpoint.log gives pinpoint_
								// followed by the yyyy_MM_dd_HH_mm_ss time and ".log".
								File destFile = new File(targetStr + "_" + format.format(new Date()) + LOG_EXTENSION);
								File parent = destFile.getParentFile();
							
								// The copy and compression run while the live file still holds its
								// contents; truncation comes after.
								FileOperate.copyUseChannel(destFile);
								ZipFileUtil.zipFile(destFile);
								FileOperate.removeTheCompressedFile(parent);
								destFile.delete();
								
								// Opening without append empties the live file; count is then
								// reset.
								FileOutputStream truncated = new FileOutputStream(PLogger.logFile, false);
				                truncated.close();
				                count = 0;
							}
							
							if(fileWriter != null && out != null){
								out.write(entity.getLogContents());
								// Counts UTF-8 bytes, after the write succeeds.
								count += entity.getLogLength();
								out.flush();  
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } 
            }
            
            // A zero or negative wait makes the loop spin without sleeping.
            if (LogQueue.LOG_QUEUE.size() <= 0 && threadWait > 0) {
                try {
                    Thread.sleep(threadWait);
                } catch (InterruptedException ex) {
                }
            }
        }
    }
}
