/*
 * Static wrapper around a DefaultLogger created when the class loads. info messages go out at
 * warning level.
 */
package unnamed;

import com.airbnb.lottie.LottieLogger;

public class Logger2 {
  private static LottieLogger logger = null;

  static {
    logger = new DefaultLogger();
  }

  public static void error(String msg, Throwable err) {
    logger.error(msg, err);
  }

  public static void warn(String msg, Throwable err) {
    logger.warning(msg, err);
  }

  public static void debug(String msg) {
    logger.debug(msg);
  }

  public static void info(String msg) {
    logger.warning(msg);
  }
}
