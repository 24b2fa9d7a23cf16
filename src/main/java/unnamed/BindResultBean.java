package unnamed;

/**
 * The server's answer to binding a WeChat or Alipay account; callers only need that it succeeded.
 */
public class BindResultBean {
}
