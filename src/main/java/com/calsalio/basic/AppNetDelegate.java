package com.calsalio.basic;

/**
 * The network module's name for AppDelegate: the same context and HTTP version.
 */
public class AppNetDelegate extends AppDelegate {
}
