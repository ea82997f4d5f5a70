/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves. Marker: an
 * activity that implements it opts out of density adaptation (no adaptation runs here at all).
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
