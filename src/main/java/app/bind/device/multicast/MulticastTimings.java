/*
 * Holds the send-window and pause lengths, in seconds, that SendLoop reads each round.
 */
package app.bind.device.multicast;

public class MulticastTimings {
    public static Integer startDelaySeconds = 20;  // 开始发送延时，秒
    public static Integer endDelaySeconds = 3;     // 发送结束延时，秒
}
