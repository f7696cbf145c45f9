package com.synerix.xiaov.bean;

/**
 * Answer of the real-name submission (no members read).
 */
public class ConfrimBean {
}
