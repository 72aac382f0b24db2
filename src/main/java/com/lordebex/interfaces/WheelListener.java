package com.lordebex.interfaces;

/**
 * Item of a WheelView; getString is the text drawn for it.
 */
public interface WheelListener {

    String getString();
}
