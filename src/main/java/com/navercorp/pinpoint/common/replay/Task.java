package com.navercorp.pinpoint.common.replay;

/**
 * 在回归测试模式中，正常情况下和真实服务交互的任务可以实现该接口，交给框架运行
 */
public interface Task {
    /**
     * 初始化上下文
     */
    void setContext(TaskContext context);

    /**
     * 拒绝执行异常
     */
    void rejectedExecution(Throwable throwable);

    /**
     * 执行任务
     */
    TaskResult run();
}
