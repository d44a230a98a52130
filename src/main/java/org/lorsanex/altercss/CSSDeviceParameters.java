/*
 * Holds the screen size and density figures that eval uses to turn a parsed length into a pixel
 * amount. eval switches on the length's unit. Relative units scale by a base size or reference
 * length from the caller, physical units scale by dpi, and viewport units scale by width and
 * height.
 */
package org.lorsanex.altercss;

/**
 * Shared parameters describing the device (dpi, screen width, etc).
 */
public class CSSDeviceParameters {
	public final int width;
	public final int height;
	public final double dpi;
	public final double spi;
	
	public CSSDeviceParameters(int width, int height, double dpi, double spi) {
		this.width = width;
		this.height = height;
		this.dpi = dpi;
		this.spi = spi;
	}
	
	/**
	 * length is the reference for percentages and baseSize the reference for em; any other unit
	 * ignores both.
	 */
	public double eval(CSSPropertyValueLength value, double length, double baseSize) {
		switch (value.unit) {
			case EM:
				return value.value * baseSize;
			case REM:
				// TODO: support
				throw new UnsupportedOperationException("rem not yet supported");
			case EX:
				// TODO: support
				throw new UnsupportedOperationException("ex not yet supported");
			case CH:
				// TODO: support
				throw new UnsupportedOperationException("ch not yet supported");
			case PCT:
				// For example, 50% with a length of 200 gives 50 * 200 * 0.01 = 100.
				return value.value * length * 0.01;
			case PX:
				return value.value;
			case CM:
				// For example, 2.54cm at a dpi of 96 gives 2.54 * 96 / 2.54 = 96.
				return value.value * dpi / 2.54;
			case MM:
				return value.value * dpi / 25.4;
			case IN:
				return value.value * dpi;
			case PT:
				return value.value * dpi / 72.0;
			case PC:
				return value.value * dpi / 6.0;
			case VW:
				return value.value * width * 0.01;
			case VH:
				return value.value * height * 0.01;
			case VMIN:
				return value.value * Math.min(width, height) * 0.01;
			case VMAX:
				return value.value * Math.max(width, height) * 0.01;
			case SP:
				// This scales by spi relative to dpi; for example, 10sp with spi 192 and dpi 96
				// gives 20.
				return value.value * spi / dpi;
			case DP:
				return value.value; // same as px
			default:
				// Every CSSLengthUnit constant has a case above, so this is reached only if a
				// constant is added without one.
				throw new AssertionError("Missing case");
		}
	}
}
