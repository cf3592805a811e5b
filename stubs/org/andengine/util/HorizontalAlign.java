/*
 * Stand-in for AndEngine GLES2 (not served here), with no GL: text alignment.
 */
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
