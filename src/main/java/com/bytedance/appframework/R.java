package com.bytedance.appframework;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int auto_aspectRatio = 1711538235;
  }

  public static final class id {
    private id() {
    }

    public static final int content_view_wrapper = 1711866105;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 1712193538;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 1712324645;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] AutoLayout_Layout = { 1711538235 };

    public static final int AutoLayout_Layout_auto_aspectRatio = 0;
  }
}
