package com.nornerel.printer;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 打印排版
 */
public class PrintFormatUtil {

    private static String CHARSET_NAME = "gbk";

    private static final int LINE_BYTE_SIZE = 32;        // 小票打印纸一行打印字符的字节数
    /**
     * Name, quantity and price columns add up to 16 + 7 + 9 = 32 bytes, one full line.
     */
    private static final int NAME_BYTE_SIZE = 16;    // 菜品名称所占的字节数
    private static final int NUM_BYTE_SIZE = 7;      // 数量所占字节数
    private static final int PRICE_BYTE_SIZE = 9;    // 金额所占字节数

    /**
     * Width as the printer counts it: 中 counts 2 and A counts 1.
     */
    private static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName(CHARSET_NAME)).length;
    }

    /**
     * Must use the same charset as getBytesLength, or the padded column widths no longer match the
     * encoded output.
     */
    public static byte[] getBytes(String msg) {
        return msg.getBytes(Charset.forName(CHARSET_NAME));
    }

    /**
     * 打印换行
     *
     * @param data
     */
    public static void printEmptyLine(StringBuilder data) {
        data.append("\n");
    }

    /**
     * 占一行打印信息
     *
     * @param data 需要打印信息
     * @param msg  信息
     */
    public static void printLineMsg(StringBuilder data, String msg) {
        data.append(msg);
        printEmptyLine(data);
    }

    /**
     * 带间隔字符打印一整行信息
     *
     * @param data        需要打印信息
     * @param msg         信息
     * @param middleLabel 中间插入字符
     */
    public static void printMiddleMsg(StringBuilder data, String msg, String middleLabel) {
        // Empty msg: the line becomes a rule of repeated middleLabel, or just a newline when there
        // is no label; with "-" that is 32 copies.
        if (msg == null || msg.equals("")) {
            if (middleLabel == null || middleLabel.equals("")) {
                printEmptyLine(data);
                return;
            }
            int labelLength = getBytesLength(middleLabel);
            // Integer division keeps the rule within 32 bytes; a 3-byte label repeats 10 times and
            // leaves 2 bytes unused.
            for (int i = 0; i < LINE_BYTE_SIZE / labelLength; i++) {//防最后剩余字节
                data.append(middleLabel);
            }
            printEmptyLine(data);
            return;
        }
        int msgLength = getBytesLength(msg);
        // Too wide to center, so it is appended as it is, with no padding.
        if (msgLength >= LINE_BYTE_SIZE) {
            data.append(msg);
            printEmptyLine(data);
            return;
        }
        // Example: O+外卖订单 is 10 bytes, so leftSize = (32 - 10) / 2 = 11.
        int leftSize = (LINE_BYTE_SIZE - msgLength) / 2;
        if (middleLabel == null || middleLabel.equals("")) {//不填充字符
            for (int i = 0; i < leftSize; i++) {
                data.append(" ");
            }
            data.append(msg);
            printEmptyLine(data);
            return;
        }
        int labelLength = getBytesLength(middleLabel);
        // Label wider than the left gap: the msg is centered with spaces only, and nothing is
        // added on the right.
        if (leftSize < labelLength) {//剩余填充空间不足一个字符
            for (int i = 0; i < leftSize; i++) {
                data.append(" ");
            }
            data.append(msg);
            printEmptyLine(data);
            return;
        }
        // Example with a 9-byte msg and a 2-byte label: leftSize 11, leftMulti 5, leftMod 1, and
        // rightSize 32 - 11 - 9 = 12 grows to 13. That gives 5 labels, the msg and 6 labels, 31
        // bytes in all. With "-" and O+外卖订单 the result is 11 dashes, the title and 11 dashes.
        int leftMulti = leftSize / labelLength;
        int leftMod = leftSize % labelLength;
        int rightSize = LINE_BYTE_SIZE - leftSize - msgLength;
        if (leftMod > 0) {//剩余字节不足一个字符
            leftSize = leftSize - leftMod;
            rightSize += leftMod;//剩余空间移交给右字符串处理
        }
        for (int i = 0; i < leftMulti; i++) {
            data.append(middleLabel);
        }
        data.append(msg);
        for (int i = 0; i < rightSize / labelLength; i++) {
            data.append(middleLabel);
        }
        printEmptyLine(data);
    }

    /**
     * 菜单表头打印
     *
     * @param data
     * @param nameLabel
     * @param numLabel
     * @param priceLabel
     */
    public static void printMenuTitle(StringBuilder data, String nameLabel, String numLabel, String priceLabel) {
        // The header puts 1 space before the quantity, while item rows put 2.
        printMenuMsg(data, nameLabel, NAME_BYTE_SIZE, numLabel, NUM_BYTE_SIZE, 1, priceLabel, PRICE_BYTE_SIZE, 1);
    }

    /**
     * 菜单信息
     *
     * @param data
     * @param name
     * @param num
     * @param price
     */
    public static void printMenuMsg(StringBuilder data, String name, String num, String price) {
        printMenuMsg(data, name, NAME_BYTE_SIZE, num, NUM_BYTE_SIZE, 2, price, PRICE_BYTE_SIZE, 1);
    }

    /**
     * 菜单名称 + 数量 + 价格 的消息打印
     *
     * @param data              打印对象
     * @param name              菜品名称
     * @param nameByteSize      菜品名称所占字节数
     * @param num               数量
     * @param numByteSize       数量所占字节数
     * @param numLeftBlankSpace 在数量前预留空格
     * @param price             价格
     * @param priceByteSize     价格所占字节数
     * @param priceRightBlankSpace 在价格后预留空格
     */
    private static void printMenuMsg(StringBuilder data, String name, int nameByteSize, String num,
                                     int numByteSize, int numLeftBlankSpace, String price, int priceByteSize,
                                     int priceRightBlankSpace) {
        // Builds one row without a trailing newline: the name padded to nameByteSize, the quantity
        // after numLeftBlankSpace spaces and padded to numByteSize, and the price right-aligned,
        // leaving priceRightBlankSpace spaces. Example 鸡蛋炒饭, x2, 26: 8 bytes plus 8 spaces, then 2
        // spaces + x2 + 3 spaces, then 6 spaces + 26 + 1 space, 32 bytes in all.
        String[] nameLines = null;
        int nameLength = getBytesLength(name);
        // Long name: only the first piece goes in the name column; the rest follow after the
        // price, each ending with a newline.
        if (nameLength > nameByteSize) {//截取,超过一行则截取成多行
            nameLines = splitStr(name, nameByteSize);
            data.append(nameLines[0]);
            int length = getBytesLength(nameLines[0]);
            for (int i = 0; i < nameByteSize - length; i++) {
                data.append(" ");
            }
        } else {
            data.append(name);
            for (int i = 0; i < nameByteSize - nameLength; i++) {
                data.append(" ");
            }
        }
        int numLength = getBytesLength(num);//计算长度
        int blankSize = numByteSize - numLength;
        // Clamps the gap so the quantity and its gap fit the column. If num alone is wider,
        // blankSize is negative, every quantity padding loop runs zero times and the row grows
        // past 32 bytes; the price column works the same way.
        if (numLeftBlankSpace > blankSize) numLeftBlankSpace = blankSize;
        for (int i = 0; i < numLeftBlankSpace; i++) {//前面填充空格
            data.append(" ");
        }
        data.append(num);
        for (int i = 0; i < numByteSize - numLength - numLeftBlankSpace; i++) {
            data.append(" ");
        }
        int priceLength = getBytesLength(price);
        blankSize = priceByteSize - priceLength;
        // Example 1234.56 (7 bytes): blankSize 2, so 1 leading space, the price and 1 trailing
        // space.
        if (priceRightBlankSpace > blankSize) priceRightBlankSpace = blankSize;
        for (int i = 0; i < priceByteSize - priceLength - priceRightBlankSpace; i++) {
            data.append(" ");
        }
        data.append(price);
        for (int i = 0; i < priceRightBlankSpace; i++) {//后面填加空格
            data.append(" ");
        }
        // The first continuation piece is appended right after the price column, since the row
        // itself ends without a newline.
        if (nameLines != null && nameLines.length > 1) {
            for (int i = 1; i < nameLines.length; i++) {
                printLineMsg(data, nameLines[i]);
            }
        }
    }

    /**
     * 截取多行字符
     *
     * @param str
     * @param byteLimit 限制字节
     * @return
     */
    private static String[] splitStr(String str, int byteLimit) {
        // Lines cut short of the limit (where a 2-byte character would cross it) can outnumber
        // bytes / limit; each line holds at least one character.
        String[] subLines = new String[str.length()];//截取后的行
        int cur = 0;
        // Starting guess in characters, assuming every character is 2 bytes; next then moves one
        // character at a time.
        int interval = byteLimit / 2;
        int next = cur + interval;
        int index = 0;
        // Until the rest fits one line, so the last line is within the limit too.
        while (getBytesLength(str.substring(cur)) > byteLimit) {
            String subStr = str.substring(cur, next);
            int subBytesLength = getBytesLength(subStr);//截取子字符串的字节长度
            // Too short: tries one more character; all-ASCII text climbs from 8 characters to 16.
            if (subBytesLength < byteLimit) {//不成行
                next++;
            } else if (subBytesLength == byteLimit) {//成行
                subLines[index++] = subStr;
                cur = next;
                next = cur + interval;
            } else {//超出一行，舍去最后一个字符
                // A 2-byte character crossed the limit, so it is dropped from this line. Example,
                // limit 16, 鸡蛋炒饭BBQ鸡蛋炒饭XO酱鸡蛋 (27 bytes): 8 characters give 13 bytes, 9 give 15 and
                // 10 give 17, so next steps back to 9 and the line is 鸡蛋炒饭BBQ鸡蛋 (15 bytes). The
                // remaining 炒饭XO酱鸡蛋 is 12 bytes and becomes the last line.
                next--;
                subStr = str.substring(cur, next);
                subLines[index++] = subStr;
                cur = next;
                next = cur + interval;
            }
        }
        String subStr = str.substring(cur);
        subLines[index++] = subStr;
        // Trims the array to the lines actually filled.
        return Arrays.copyOf(subLines, index);
    }

    /**
     * 键值式信息对齐打印，key, value之间插入空隙
     *
     * @param data
     * @param key
     * @param value
     * @param emptySpace
     */
    public static void printKeyValueAlign(StringBuilder data, String key, String value, int emptySpace) {
        int keyLength = getBytesLength(key);
        int valueLength = getBytesLength(value);
        // Right-aligns the value, leaving emptySpace bytes after it. Example 优惠, 0, 1:
        // leftEmptySize is 27, so 26 spaces and then 0, 31 bytes plus a newline.
        int leftEmptySize = LINE_BYTE_SIZE - keyLength - valueLength;
        if (leftEmptySize >= 0) {
            data.append(key);
            if (emptySpace > leftEmptySize) emptySpace = leftEmptySize;
            for (int i = 0; i < leftEmptySize - emptySpace; i++) {
                data.append(" ");
            }
            data.append(value);
            // With emptySpace 0 the value ends exactly at byte 32 and no newline is added; for
            // example 支付方式： (10 bytes), 14 spaces and 微信支付 (8 bytes).
            if (emptySpace > 0) printEmptyLine(data);
        } else {
            // Key and value together exceed a line, so the wrapped layout is used instead.
            printKeyValue(data, key, value);
        }
    }

    /**
     * 键值式信息打印，多余字符自动换行
     *
     * @param data
     * @param key
     * @param value
     */
    public static void printKeyValue(StringBuilder data, String key, String value) {
        int keyLength = getBytesLength(key);
        int valueLength = getBytesLength(value);
        if (keyLength + valueLength <= LINE_BYTE_SIZE) {
            data.append(key);
            data.append(value);
            printEmptyLine(data);
        } else {
            data.append(key);
            // The value wraps at the width left after the key: 客户留言： is 10 bytes, so value lines
            // hold at most 22 bytes, and each continuation line is indented by 10 spaces to sit
            // under the first.
            String[] valueLines = splitStr(value, LINE_BYTE_SIZE - keyLength);
            data.append(valueLines[0]);
            printEmptyLine(data);
            for (int i = 1; i < valueLines.length; i++) {
                for (int j = 0; j < keyLength; j++) {
                    data.append(" ");
                }
                printLineMsg(data, valueLines[i]);
            }
        }
    }

    /**
     * Builds a sample receipt that uses every layout, including an item name and a message long
     * enough to wrap, and returns it as a String.
     */
    public static String printTest() {
        StringBuilder data = new StringBuilder();
        printMiddleMsg(data, "O+外卖订单", "-");
        printEmptyLine(data);
        printLineMsg(data, "示例大厦1座1楼示例大厦1座1楼");
        printEmptyLine(data);
        printLineMsg(data, "曹操");
        printLineMsg(data, "13812345678");
        printMiddleMsg(data, "", "-");
        printLineMsg(data, "订单号：abcd13245");
        printMiddleMsg(data, "", "-");
        printMenuTitle(data, "菜品", "数量", "金额");
        printMenuMsg(data, "鸡蛋炒饭鸡蛋炒饭鸡蛋炒饭鸡蛋炒饭鸡蛋炒饭鸡蛋炒饭鸡", "x2", "26");
        printMenuMsg(data, "鸡蛋炒饭BBQ鸡蛋炒饭XO酱鸡蛋", "x123", "0.01");
        printMenuMsg(data, "鸡蛋炒饭", "x2", "26");
        printMenuMsg(data, "白菜肉片饭", "x1", "10");
        printMenuMsg(data, "茄子肉片饭", "x1", "103");
        printMiddleMsg(data, "", "-");
        printMenuMsg(data, "合计", "x1234", "1234.56");
        printKeyValueAlign(data, "优惠", "0", 1);
        printKeyValueAlign(data, "应付", "77", 1);
        printMiddleMsg(data, "", "-");
        printKeyValueAlign(data, "支付方式：", "微信支付", 0);
        printKeyValue(data, "客户留言：", "不要香菜QAQ不要香菜不要香菜不要香菜不要香菜不要香菜不要香菜");
        printKeyValue(data, "交易时间：", "2016-08-24 11:00:25");
        printKeyValue(data, "客服电话：", "13487654321");
        printEmptyLine(data);
        printMiddleMsg(data, "曹师傅", "");
        printEmptyLine(data);
        printEmptyLine(data);
        printEmptyLine(data);
        return data.toString();
    }
}
