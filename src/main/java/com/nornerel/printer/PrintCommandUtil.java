/*
 * Hands out fixed printer control byte sequences by row index; the public int constants name some
 * of those indices.
 */
package com.nornerel.printer;

/**
 * 打印命令
 */
public class PrintCommandUtil {

    public static final int COMMAND_RESET = 0;
    public static final int COMMAND_FONT_DEF = 3;
    public static final int COMMAND_FONT_DOUBLE = 4;
    public static final int COMMAND_LINE_SPACE_DEF = 13;
    public static final int COMMAND_LINE_SPACE_N = 14;

    /**
     * Row order matters: each COMMAND_ constant is a row index, for example COMMAND_LINE_SPACE_N =
     * 14 selects the last, 3-byte row.
     */
    private static final byte[][] byteCommands = {
            {0x1b, 0x40}, {0x1b, 0x4d, 0x00}, {0x1b, 0x4d, 0x01}, {0x1d, 0x21, 0x00},
            {0x1d, 0x21, 0x11}, {0x1b, 0x45, 0x00}, {0x1b, 0x45, 0x01}, {0x1b, 0x7b, 0x00},
            {0x1b, 0x7b, 0x01}, {0x1d, 0x42, 0x00}, {0x1d, 0x42, 0x01}, {0x1b, 0x56, 0x00},
            {0x1b, 0x56, 0x01}, {0x1b, 0x32}, {0x1b, 0x33, 0x7e}
    };

    // 逐条列出说明
    final String[] items = {"复位打印机", "标准ASCII字体", "压缩ASCII字体",
            "字体不放大", "宽高加倍", "取消加粗模式", "选择加粗模式",
            "取消倒置打印", "选择倒置打印", "取消黑白反显", "选择黑白反显",
            "取消顺时针旋转90°", "选择顺时针旋转90°"};

    /**
     * Returns the stored row itself, so writing into the result changes what later calls get; an
     * index outside 0 to 14 throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] getCommand(int type) {
        return byteCommands[type];
    }
}
