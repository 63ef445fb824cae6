/*
 * Tests pairing a Bluetooth printer through the settings and printing a ticket's receipt on it,
 * with Robolectric's Bluetooth shadows standing for the hardware. Before each test a printer
 * device is created and a daemon thread copies everything the app writes to the printer's socket
 * into a byte buffer, which printed reads as GBK text under the same lock. The first test pairs
 * the printer from the printer screen, then prints from the ticket details. The second starts with
 * a bonded but unconnected printer, so the print button opens the printer screen first and the
 * print follows its result.
 */
package com.nornerel.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;

import com.module.servant.R;
import com.nornerel.AppTest;
import com.nornerel.activity.SettingActivity;
import com.nornerel.activity.TicketDetailsNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

/** Pairing a Bluetooth printer and printing a ticket's receipt on it. */
public class PrinterActivityTest extends AppTest {

    /**
     * Recreated before each test and shown to the app through the scan broadcasts or the bonded
     * device list.
     */
    private BluetoothDevice printer;
    /**
     * Written by the feeder thread and read by the test thread, always under its own lock.
     */
    private final ByteArrayOutputStream paper = new ByteArrayOutputStream();

    @Before
    public void printerNearby() throws IOException {
        // Granting these permissions keeps the Bluetooth calls from being refused on newer API
        // levels.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("小票打印机");
        // Makes the shadow report bond creation as successful when the app asks to pair.
        shadowOf(printer).setCreatedBond(true);
        // The printer's side of the socket: everything the app sends lands on this paper.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // This stream yields whatever the app writes to the socket's output stream, so reading it
        // sees the app's bytes.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Copies one byte at a time until the stream ends, so a partly written receipt can already
        // be read.
        Thread feeder = new Thread(() -> {
            try {
                for (int b; (b = sink.read()) != -1; ) {
                    synchronized (paper) {
                        paper.write(b);
                    }
                }
            } catch (IOException ended) {
                // the socket closed
            }
        });
        // A daemon thread does not keep the JVM running once the tests end.
        feeder.setDaemon(true);
        feeder.start();
    }

    @After
    public void disconnect() {
        // The connection is a singleton, so it is closed after each test to keep it from carrying
        // over to the next.
        BluetoothConnection.getInstance().disconnect();
    }

    private String printed() {
        synchronized (paper) {
            return new String(paper.toByteArray(), Charset.forName("GBK"));
        }
    }

    /** The device's scan finds the printer, as Android broadcasts it. */
    private void scanFinds(BluetoothDevice device) {
        // The app sees the discovery start, one found device and the discovery end, in the order
        // the system broadcasts them.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Gives the receivers time to handle the broadcasts before the list is checked.
        run(100);
    }

    @Test
    public void settingsPairThePrinterAndTheDetailsPrintOnIt() {
        Activity home = login(ACCOUNT, PASSWORD);
        tap(home, "我的");
        until(() -> shows(home, "设置"));
        tap(home, "设置");
        SettingActivity settings = next(SettingActivity.class);
        tap(settings, "打印机");
        PrinterActivity printers = next(PrinterActivity.class);
        scanFinds(printer);
        until(() -> shows(printers, "小票打印机"));
        // Before connecting, the printer is listed under the unconnected devices.
        assertTrue(shows(printers, "未连接设备"));
        tap(printers, "连接");
        until(() -> shows(printers, "已连接设备"));
        assertTrue(BluetoothConnection.getInstance().isConnected(printer));
        tap(printers, "返回");
        // Delivers the printer screen's result to the settings screen, which then shows the
        // printer row.
        result(printers, settings);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_printer).getVisibility());

        // My ticket with an order (a my-tickets row opens it with this intent): its print row.
        TicketDetailsNewActivity details = (TicketDetailsNewActivity) start(
                new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", "wo0003"));
        until(() -> shows(details, "打印小票"));
        tap(details, "打印小票");
        // The receipt arrives over time, so this waits until the text includes the payment type
        // before reading it.
        until(() -> printed().contains("在线支付"));
        assertEquals("打印成功", toast());
        String receipt = printed();
        // The receipt begins with the ESC character followed by '@'.
        assertTrue(receipt.startsWith("\u001b@"));
        for (String line : new String[]{"订单号：SC20240003\n", "翠苑花园1幢1单元502\n", "水龙头", "上门服务费",
                "优惠" + " ".repeat(23) + "5.00\n", "应付" + " ".repeat(21) + "105.00\n"}) {
            assertTrue(line + " in\n" + receipt, receipt.contains(line));
        }
    }

    @Test
    public void notConnectedThePrinterScreenComesFirstThenThePrint() {
        // Marked as bonded and listed among the adapter's bonded devices, so the printer screen
        // lists it without a scan.
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        login(ACCOUNT, PASSWORD);
        TicketDetailsNewActivity details = (TicketDetailsNewActivity) start(
                new Intent(app, TicketDetailsNewActivity.class).putExtra("WOID", "wo0003"));
        until(() -> shows(details, "打印小票"));
        // With no printer connected, tapping print opens the printer screen first.
        tap(details, "打印小票");
        PrinterActivity printers = next(PrinterActivity.class);
        until(() -> shows(printers, "小票打印机"));
        tap(printers, "连接");
        // Connecting finishes the printer screen, and its result sent back to the details screen
        // starts the print.
        until(printers::isFinishing);
        result(printers, details);
        until(() -> printed().contains("在线支付"));
    }
}
