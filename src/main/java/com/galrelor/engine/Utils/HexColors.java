/*
 * Turns #RRGGBB strings into libGDX colours and makes slightly darker or lighter copies with a
 * chosen alpha.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.graphics.Color;

public class HexColors {
	
	public static Color hex2RgbLighter(String colorStr, float a) {return lightenColor(hex2Rgb(colorStr), a);}
	public static Color hex2RgbDarker(String colorStr, float a) {return darkenColor(hex2Rgb(colorStr), a);}
	public static Color hex2Rgb(String colorStr) {return hex2Rgb(colorStr, 1);}
	
    /**
     * Reads characters 1 to 6 after the leading # as three hex bytes scaled to 0-1: #FF8000 gives
     * 1.0, 0.502 and 0.0.
     */
    public static Color hex2Rgb(String colorStr, float a) {
    	int r = Integer.valueOf(colorStr.substring( 1, 3 ), 16 );
    	int g = Integer.valueOf(colorStr.substring( 3, 5 ), 16 );
    	int b = Integer.valueOf(colorStr.substring( 5, 7 ), 16 );
        return new Color(r / 255f, g / 255f, b / 255f, a);
    }
    
    public static Color darkenColor(Color color, float a) {
    	float r = color.r;
    	float g = color.g;
    	float b = color.b;
    	return new Color(r * 0.9f, g * 0.9f, b * 0.9f, a);
    }
    
    /**
     * Scales each channel by 1.1 with no clamping, so 0.5 becomes 0.55 and 1.0 becomes 1.1; a new
     * colour is returned.
     */
    public static Color lightenColor(Color color, float a) {
    	float r = color.r;
    	float g = color.g;
    	float b = color.b;
    	return new Color(r * 1.1f, g * 1.1f, b * 1.1f, a);
    }
    
}
