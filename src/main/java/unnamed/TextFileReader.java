package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 通过路径读取文件中的文本
 *
 */
public final class TextFileReader {
  /**
   * 读取文件中的文本
   *
   * @param dir 目录
   * @param name 文件名
   * @return 文件文本内容
   */
  public static String readFile(String dir, String name) {
    BufferedReader reader = null;
    StringBuilder builder = new StringBuilder();

    try {
      // Returns null when the file is absent or can't be read; an existing empty file yields "".
      File file = new File(dir, name);
      if(!file.exists()) {
        return null;
      }

      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
      String line;
      while ((line = reader.readLine()) != null) {
        // Line breaks are dropped, so "a\nb" comes back as "ab".
        builder.append(line);
      }
    } catch (IOException ex) {
      return null;
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (Throwable ex) {
        }
      }
    }

    return builder.toString();
  }
}
