/** Stand-in for StringCare's SC (com.stringcare:library, not served): holds the context and its listener queue, decodes nothing. */
package com.stringcare.library;

import java.util.ArrayDeque;
import java.util.Queue;

import callbacks.ContextReadyListener;

public class SC {

    public static a_2 a;

    public static final Queue<ContextReadyListener> b = new ArrayDeque<>();
}
