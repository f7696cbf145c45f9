package com.synerix.xiaov.bean;

/**
 * Answer of adding or editing an account (no members read).
 */
public class WeiboUpdate {
}
