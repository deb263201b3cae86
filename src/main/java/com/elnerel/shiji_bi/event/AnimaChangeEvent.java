/*
 * An event type with no fields, so posting it carries no data.
 */
package com.elnerel.shiji_bi.event;

public class AnimaChangeEvent {
}
