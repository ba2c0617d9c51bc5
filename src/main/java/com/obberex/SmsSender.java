package com.obberex;

/**
 * What the game is buying through the host's billing: -1 nothing, 0..3 an amount of money,
 * 4 the full version.
 */
public class SmsSender {
    public int smsType = -1;
}
