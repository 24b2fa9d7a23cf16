/*
 * Converts arbitrary objects to numbers or strings through their trimmed toString text, returning
 * a fallback instead of throwing.
 */
package unnamed;

public class ConvertUtils {

	/**
	 * 将Object转型为int
	 * @return  1.2 ==> int 1
	 */
	public static int toInt(Object value, int defaultValue) {
		if(value == null){
			return defaultValue;
		}
		int result = defaultValue;
		try {
			String str = value.toString().trim();
			// Decimals are cut at the last dot, not rounded: " -1.9 " becomes "-1" and yields -1,
			// while "1.2.3" leaves "1.2", which fails and returns defaultValue.
			if (str.contains(".")) {
				result = Integer.parseInt(str.substring(0, str.lastIndexOf(".")));
			} else {
				result = Integer.parseInt(str);
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 将Object转型为double
	 */
	public static double toDouble(Object value, int defaultValue) {
		if(value == null){
			return defaultValue;
		}
		double result = defaultValue;
		try {
			String str = value.toString().trim();
			result = Double.parseDouble(str);
		} catch (Exception e) {
		}
		return result;
	}
	
	public static double toDouble(Object value) {
		return toDouble(value, 0);
	}

	public static String toStringSafe(Object data) {
		String result = "";
		try {
			// A null data throws here and is caught, so null yields an empty string.
			result = data.toString();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 将Object转型为long
	 */
	public static long toLong(Object vaule,long defaultValue){
		if(vaule == null){
			return defaultValue;
		}
		long result = defaultValue;
		try {
			String str = vaule.toString().trim();
			// Truncates like toInt, so "7.99" yields 7.
			if(str.contains(".")){
				result = Long.parseLong(str.substring(0,str.lastIndexOf(".")));
			}else{
				result = Long.parseLong(str);
			}
		} catch (Exception e) {
		}

		return result;
	}
	
	/**
	 * 将Object转出为int
	 */
	public static int toInt(Object value){
		return toInt(value, 0);
	}
	
	/**
	 * 返回转型为long
	 */
	public static long toLong(Object vaule){
		return toLong(vaule, 0);
	}
}
