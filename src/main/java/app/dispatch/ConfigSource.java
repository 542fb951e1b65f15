/*
 * Read-only contract that supplies an image's tag bundle, format, code and timestamp to callers.
 */
package app.dispatch;

import imaging.ImageTagBundle;

public interface ConfigSource {
    /**
     * 获取配置信息包
     */
    ImageTagBundle getConfig();
    /**
     * 获取图像格式
     */
    int getFormat();

    int getCode();
    /**
     * 获取图像时间戳。
     */
    long getTimestamp();
}
