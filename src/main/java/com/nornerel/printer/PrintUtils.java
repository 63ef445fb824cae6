package com.nornerel.printer;

import android.app.Activity;
import android.content.Intent;

import com.nornerel.data.RetTicketPrint;

import java.util.List;

/**
 * Prints a ticket's receipt on the connected Bluetooth printer (32 bytes a line, GBK).
 * Not connected: opens PrinterActivity for a result; onActivityResult then says whether to
 * print again.
 */
public class PrintUtils {

    public static final int REQUEST_PRINTER = 0x0B71;

    /**
     * Sends the receipt, true when it was sent. Without a connected printer it starts
     * PrinterActivity (REQUEST_PRINTER) and returns false.
     */
    public static boolean print(Activity activity, RetTicketPrint.TicketPrintInfo info) {
        if (info == null) {
            return false;
        }
        BluetoothConnection connection = BluetoothConnection.getInstance();
        if (!connection.isConnected()) {
            Intent intent = new Intent(activity, PrinterActivity.class);
            intent.putExtra("FROMPRINT", true);
            activity.startActivityForResult(intent, REQUEST_PRINTER);
            return false;
        }
        return connection.send(getPrintData(info));
    }

    /** True when the printer screen came back with a connected printer: print now. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_PRINTER && resultCode == Activity.RESULT_OK
                && BluetoothConnection.getInstance().isConnected();
    }

    /** The bytes sent: reset, default font and line spacing, then the receipt text. */
    public static byte[][] getPrintData(RetTicketPrint.TicketPrintInfo info) {
        return new byte[][]{
                PrintCommandUtil.getCommand(PrintCommandUtil.COMMAND_RESET),
                PrintCommandUtil.getCommand(PrintCommandUtil.COMMAND_FONT_DEF),
                PrintCommandUtil.getCommand(PrintCommandUtil.COMMAND_LINE_SPACE_DEF),
                PrintFormatUtil.getBytes(getReceipt(info))
        };
    }

    /** The receipt text, laid out like PrintFormatUtil.printTest. */
    public static String getReceipt(RetTicketPrint.TicketPrintInfo info) {
        StringBuilder data = new StringBuilder();
        PrintFormatUtil.printMiddleMsg(data, "服务订单", "-");
        PrintFormatUtil.printEmptyLine(data);
        PrintFormatUtil.printLineMsg(data, s(info.getAddr()));
        PrintFormatUtil.printEmptyLine(data);
        PrintFormatUtil.printLineMsg(data, s(info.getCustomer()));
        PrintFormatUtil.printLineMsg(data, s(info.getCustomerTel()));
        PrintFormatUtil.printMiddleMsg(data, "", "-");
        PrintFormatUtil.printLineMsg(data, "订单号：" + s(info.getSubscribeCode()));
        PrintFormatUtil.printMiddleMsg(data, "", "-");
        PrintFormatUtil.printMenuTitle(data, "项目", "数量", "金额");
        List<RetTicketPrint.ProductInfo> products = info.getProductList();
        if (products != null) {
            for (RetTicketPrint.ProductInfo product : products) {
                PrintFormatUtil.printMenuMsg(data, s(product.getProductName()), "x" + s(product.getSubNum()), s(product.getPrice()));
            }
        }
        PrintFormatUtil.printMiddleMsg(data, "", "-");
        PrintFormatUtil.printMenuMsg(data, "合计", "x" + s(info.getTotalNum()), s(info.getTotalPrice()));
        PrintFormatUtil.printKeyValueAlign(data, "优惠", s(info.getDiscountPay()), 1);
        PrintFormatUtil.printKeyValueAlign(data, "应付", s(info.getActualPrice()), 1);
        PrintFormatUtil.printMiddleMsg(data, "", "-");
        PrintFormatUtil.printKeyValueAlign(data, "支付方式：", s(info.getPayType()), 0);
        if (!s(info.getDescription()).equals("")) {
            PrintFormatUtil.printKeyValue(data, "服务内容：", info.getDescription());
        }
        PrintFormatUtil.printKeyValue(data, "下单时间：", s(info.getCreateTime()));
        PrintFormatUtil.printKeyValue(data, "客服电话：", s(info.getContactTel()));
        PrintFormatUtil.printEmptyLine(data);
        PrintFormatUtil.printMiddleMsg(data, s(info.getContactName()), "");
        PrintFormatUtil.printEmptyLine(data);
        PrintFormatUtil.printEmptyLine(data);
        PrintFormatUtil.printEmptyLine(data);
        return data.toString();
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
