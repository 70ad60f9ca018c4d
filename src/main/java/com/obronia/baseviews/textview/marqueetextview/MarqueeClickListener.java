/*
 * Marker interface with no methods, passed together with the notices to showNotices.
 */
package com.obronia.baseviews.textview.marqueetextview;

public interface MarqueeClickListener {
}
