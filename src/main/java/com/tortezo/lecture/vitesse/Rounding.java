package com.tortezo.lecture.vitesse;

public class Rounding {

	/**
	 * Rounds the resulting average to the given decimal place.
	 * 
	 * The amount of decimals places should not be negative.
	 * This class uses the Math.pow function to
	 * round the value at the given precision
	 * @param   value	the raw output of the WPM average
	 * @param	place	the number of digit required
	 * @return	the rounded value
	 */
    public static int roundTo(double value, int place) {
            // A negative place would make the factor a fraction.
            if (place < 0) throw new IllegalArgumentException();             
            long factor = (long) Math.pow(10, place);
            // With place 0 the factor is 1, so 187.6 becomes 188.
            return (int)(Math.round(value * factor) / factor);
    }
}
