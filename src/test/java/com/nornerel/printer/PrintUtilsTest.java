/*
 * Checks the receipt PrintUtils builds for a ticket's order by replaying its last byte block as a
 * 32-byte-wide printer would print it. The printed helper splits the GBK text into lines at
 * newlines or wherever the next character would overflow the width. The row helper finds a product
 * row by its count and price columns and rejoins a name that wraps below. Exact lines are checked
 * for the header, the column titles, the totals and the wrapped description.
 */
package com.nornerel.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nornerel.data.RetTicketPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrintUtilsTest {

    /**
     * In GBK an ASCII character takes one byte and a Chinese character two, and the printer's
     * width is counted in these bytes.
     */
    private static final Charset GBK = Charset.forName("GBK");
    private static final int WIDTH = 32;

    @Test
    public void receiptKeepsItsColumnsWithinThePaper() {
        RetTicketPrint.TicketPrintInfo info = new RetTicketPrint.TicketPrintInfo();
        info.setAddr("翠苑花园1幢1单元502");
        info.setCustomer("赵先生");
        info.setCustomerTel("13900000013");
        info.setSubscribeCode("SC20240003");
        // Mixed text whose lines fall short of the column: more lines than its bytes suggest.
        info.setProductList(Arrays.asList(product("1台空调清洗含室外机高温消毒套餐A", "1", "120.00"),
                product("空调清洗(1.5P挂机)含高温蒸汽消毒", "2", "160.00"),
                product("LED灯泡暖光12只装", "1", "96.00"), product("上门服务费", "1", "30.00")));
        info.setTotalNum("5");
        info.setTotalPrice("406.00");
        info.setDiscountPay("5.00");
        info.setActualPrice("401.00");
        info.setPayType("在线支付");
        info.setDescription("卫生间水龙头更换，另换2个角阀和1根软管，业主已确认");
        info.setCreateTime("2024-06-02 08:55:00");
        info.setContactTel("057100000000");
        info.setContactName("安居物业");

        // Only the last block of the returned array is read as the receipt text.
        byte[][] data = PrintUtils.getPrintData(info);
        List<String> lines = printed(data[data.length - 1]);

        // The header line must fill the whole width exactly.
        assertEquals("------------服务订单------------", lines.get(0));
        assertTrue(lines.containsAll(Arrays.asList("翠苑花园1幢1单元502", "赵先生", "13900000013", "订单号：SC20240003",
                "项目" + sp(13) + "数量" + sp(6) + "金额 ",
                "下单时间：2024-06-02 08:55:00", "客服电话：057100000000", sp(12) + "安居物业")));
        row(lines, "1台空调清洗含室外机高温消毒套餐A", "  x1     120.00 ");
        row(lines, "空调清洗(1.5P挂机)含高温蒸汽消毒", "  x2     160.00 ");
        row(lines, "LED灯泡暖光12只装", "  x1      96.00 ");
        row(lines, "上门服务费", "  x1      30.00 ");
        // The total row uses the same count and price columns as the product rows.
        row(lines, "合计", "  x5     406.00 ");
        assertTrue(lines.contains("应付" + sp(21) + "401.00"));
        assertTrue(lines.contains("支付方式：" + sp(14) + "在线支付"));
        // The label and the first part of the description fill 32 bytes: 5 label characters (10
        // bytes) plus 11 text characters (22 bytes).
        int description = lines.indexOf("服务内容：卫生间水龙头更换，另换");
        // Continuation lines are indented 10 spaces, the label's width: 10 plus the 22 bytes of
        // text make 32.
        assertEquals(sp(10) + "2个角阀和1根软管，业主", lines.get(description + 1));
        assertEquals(sp(10) + "已确认", lines.get(description + 2));
    }

    /** A product row: the name's first part in its column, then count and price; the rest of the name below. */
    private static void row(List<String> lines, String name, String columns) {
        // The columns string is 16 characters, so a matching full row leaves 16 bytes for the
        // start of the name.
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // A line matches when it ends with the expected columns and the name starts with what
            // precedes them, trimmed of its padding.
            if (line.endsWith(columns) && name.startsWith(line.substring(0, line.length() - columns.length()).trim())) {
                // Each product row must fill the paper's width exactly.
                assertEquals(WIDTH, line.getBytes(GBK).length);
                StringBuilder whole = new StringBuilder(line.substring(0, line.length() - columns.length()).trim());
                // Following lines are appended until the text is as long as the name; a name that
                // fits, such as the service fee, skips the loop.
                for (int j = i + 1; whole.length() < name.length(); j++) {
                    whole.append(lines.get(j));
                }
                assertEquals(name, whole.toString());
                return;
            }
        }
        // Reaching here means no line carried these columns with this name's start.
        throw new AssertionError("no row for " + name + " in " + lines);
    }

    /** The lines a printer 32 bytes wide prints: a line ends at "\n" or where the next character doesn't fit. */
    private static List<String> printed(byte[] bytes) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int width = 0;
        for (char c : new String(bytes, GBK).toCharArray()) {
            // The character's printed width: 1 for ASCII, 2 for a Chinese character in GBK.
            int w = String.valueOf(c).getBytes(GBK).length;
            // Breaks before a character that would overflow: at width 31 a 2-byte character starts
            // a new line.
            if (c == '\n' || width + w > WIDTH) {
                lines.add(line.toString());
                line.setLength(0);
                width = 0;
            }
            // The newline itself only ends the line and is never kept in it.
            if (c != '\n') {
                line.append(c);
                width += w;
            }
        }
        // The last line is added even when the text did not end with a newline.
        lines.add(line.toString());
        return lines;
    }

    private static String sp(int count) {
        return " ".repeat(count);
    }

    private static RetTicketPrint.ProductInfo product(String name, String num, String price) {
        RetTicketPrint.ProductInfo product = new RetTicketPrint.ProductInfo();
        product.setProductName(name);
        product.setSubNum(num);
        product.setPrice(price);
        return product;
    }
}
