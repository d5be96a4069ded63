package ZaldeRa;

import Rsrc.MbsTexts;
import c2w.OBD.FaultCode;
import c2w.OBD.FaultCodeInfo;
import c2w.OBD.OBD;
import c2w.OBD.OBDListener;
import c2w.OBD.ObdEngine;
import c2w.connectivity.bt.BTDiscoveryOwner;
import c2w.connectivity.bt.BtDeviceEngine;
import c2w.connectivity.bt.BtProperties;
import c2w.connectivity.bt.BtSearcher2step;
import c2w.intercom.SimpleListener;
import c2w.intercom.Subscriber;
import c2w.intercom.WrappedTimer;
import c2w.localization.GpTexts;
import c2w.localization.TextTable;
import c2w.ui.page.GraphicalPage;
import c2w.ui.page.ItemListPage;
import c2w.ui.page.ItemListPageAttributes;
import c2w.ui.page.PageAttributes;
import c2w.ui.page.PageManager;
import c2w.ui.page.ProgressInterface;
import c2w.ui.page.ProgressPage;
import c2w.ui.page.SplashScreen;
import c2w.util.storage.Log;
import c2w.util.string.StringUtil;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * MoBilScan: finds a Bluetooth OBD-II adapter, connects to it and shows the car's data.
 */
public class MoBilScan extends MIDlet implements StartupLogger.RegistrationCallback
{
	static final String[] ADAPTER_PREFIXES = {"OBD", "ELM", "CARPAL", "MOBILSCAN"};
	static final int[] ADAPTER_TYPES = {ObdEngine.OBD_ELM, ObdEngine.OBD_CPMK3, ObdEngine.OBD_OBDKEY};
	static final String[] ADAPTER_NAMES = {"ELM327", "CarPal Mk3", "ObdKey"};
	static final String[] LANGUAGES = {"", "en", "da", "de", "es", "no", "it", "el", "pt"};

	MbsSettings settings;
	BtProperties BtProps;
	ObdEngine obdEngine;
	myPageManager pageManager;

	MIDlet theMidlet()
	{
		return this;
	}

	protected void startApp()
	{
		if (pageManager != null)
			return; // resumed
		settings = new MbsSettings(this);
		if (settings.getLocale().length() >= 2)
		{
			TextTable.overrideLanguage(settings.getLocale());
			FaultCodeInfo.overrideLanguage(settings.getLocale());
		}
		BtProps = new BtProperties();
		new StartupLogger().register(getAppProperty("MIDlet-Version"), this);
		obdEngine = new ObdEngine(2, settings.getObdType());
		pageManager = new myPageManager(this);
		obdEngine.subscribe(pageManager, 0);
		new SplashScreen(Display.getDisplay(this), pageManager, 0, 0).go();
		pageManager.connect();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		if (obdEngine != null)
			obdEngine.stop();
	}

	public void onRegistrationResult(boolean success)
	{
		Log.log("startup log sent: " + success);
	}

	void showMessage(String title, String text, Displayable returnPage)
	{
		Alert alert = new Alert(title, text, null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		pageManager.currentDialog = alert;
		Display.getDisplay(this).setCurrent(alert, returnPage);
	}

	/** a page of text lines */
	static class ListPage extends ItemListPage
	{
		ListPage(PageManager aManager, ItemListPageAttributes attributes, String title)
		{
			super(aManager, attributes);
			header = title;
			programHeader = "MoBilScan";
		}

		void setItems(Vector lines)
		{
			if (lines.size() != items.size())
				topItem = -1;
			items = lines;
			if (currentItem >= items.size())
				currentItem = Math.max(0, items.size() - 1);
			repaint();
		}
	}

	/** the adapters the user can choose from */
	static class DeviceSelectionPage extends ListPage
	{
		Vector devices = new Vector();

		DeviceSelectionPage(PageManager aManager, ItemListPageAttributes attributes)
		{
			super(aManager, attributes, GpTexts.get(GpTexts.S_DEVICES));
			setModal(true);
		}

		void addDevice(BtSearcher2step.BtDeviceInfo info)
		{
			devices.addElement(info);
			items.addElement(info.name);
			repaint();
		}

		void clear()
		{
			devices.removeAllElements();
			items.removeAllElements();
			currentItem = 0;
			topItem = -1;
		}
	}

	static class myPageManager implements PageManager, BTDiscoveryOwner, Subscriber, SimpleListener
	{
		final MoBilScan mobilScan;
		final Display display;
		final BtSearcher2step btSearcher;
		final Vector pages = new Vector();
		int currentPage = 0;
		ProgressInterface currentProgressInterface = null;
		Displayable currentDialog = null;
		final DeviceSelectionPage deviceSelectionPage;
		final ListPage overviewPage, sensorPage, faultCodePage, freezeFramePage, settingsPage;
		Vector foundDevices = new Vector();
		final ItemListPageAttributes listAttributes = new ItemListPageAttributes();
		final PageAttributes progressAttributes = new PageAttributes();

		final Command cmdSearch = new Command(MbsTexts.get(MbsTexts.S_CMD_PAIR), Command.SCREEN, 2);
		final Command cmdConnect = new Command(GpTexts.get(GpTexts.S_CMD_CONNECT), Command.SCREEN, 3);
		final Command cmdDisconnect = new Command(GpTexts.get(GpTexts.S_CMD_DISCONNECT), Command.SCREEN, 4);
		final Command cmdResetMinMax = new Command(MbsTexts.get(MbsTexts.S_CMD_RESETMINMAX), Command.SCREEN, 2);
		final Command cmdEnableScan = new Command(MbsTexts.get(MbsTexts.S_CMD_ENABLESCAN), Command.SCREEN, 3);
		final Command cmdDisableScan = new Command(MbsTexts.get(MbsTexts.S_CMD_DISABLESCAN), Command.SCREEN, 4);
		final Command cmdClear = new Command(MbsTexts.get(MbsTexts.S_CMD_CLEAR), Command.SCREEN, 2);
		final Command cmdCancel = new Command(GpTexts.get(GpTexts.S_CMD_CANCEL), Command.CANCEL, 1);

		private final WrappedTimer repeatTimer = new WrappedTimer(this);
		private int repeatAction;
		private boolean refreshPending = false;
		private boolean firstScanRequested = false;

		myPageManager(MoBilScan aMobilScan)
		{
			mobilScan = aMobilScan;
			display = Display.getDisplay(aMobilScan);
			int h = listAttributes.ContentAtt.font.getHeight() + 2;
			listAttributes.ProgramHeaderAtt.height = h;
			listAttributes.ProgramHeaderAtt.bkCol = 0x003366;
			listAttributes.ProgramHeaderAtt.txtCol = 0xFFFFFF;
			listAttributes.PageHeaderAtt.height = h;
			listAttributes.PageHeaderAtt.bkCol = 0xCCDDEE;
			listAttributes.SelectedItemAtt.bkCol = 0x3366CC;
			listAttributes.SelectedItemAtt.txtCol = 0xFFFFFF;
			listAttributes.OddItemAtt.bkCol = 0xEEEEEE;
			progressAttributes.PageHeaderAtt.height = h;
			progressAttributes.HighlightAtt.bkCol = 0xCCDDEE;
			progressAttributes.HighlightAtt.txtCol = 0x3366CC;

			overviewPage = new ListPage(this, listAttributes, MbsTexts.get(MbsTexts.S_OVERVIEW));
			sensorPage = new ListPage(this, listAttributes, MbsTexts.get(MbsTexts.S_SENSOR_VALUES));
			faultCodePage = new ListPage(this, listAttributes, MbsTexts.get(MbsTexts.S_FAULTCODES));
			freezeFramePage = new ListPage(this, listAttributes, MbsTexts.get(MbsTexts.S_FF_DATA));
			settingsPage = new ListPage(this, listAttributes, MbsTexts.get(MbsTexts.S_SETTINGS));
			deviceSelectionPage = new DeviceSelectionPage(this, listAttributes);
			pages.addElement(overviewPage);
			pages.addElement(sensorPage);
			pages.addElement(faultCodePage);
			pages.addElement(freezeFramePage);
			pages.addElement(settingsPage);

			overviewPage.addCommand(cmdSearch);
			overviewPage.addCommand(cmdConnect);
			overviewPage.addCommand(cmdDisconnect);
			settingsPage.addCommand(cmdSearch);
			sensorPage.addCommand(cmdResetMinMax);
			sensorPage.addCommand(cmdEnableScan);
			sensorPage.addCommand(cmdDisableScan);
			faultCodePage.addCommand(cmdClear);
			deviceSelectionPage.addCommand(cmdCancel);
			refreshPages();

			btSearcher = new BtSearcher2step(this);
		}

		GraphicalPage getCurrentPage()
		{
			return (GraphicalPage) pages.elementAt(currentPage);
		}

		void showPage(GraphicalPage page)
		{
			int idx = pages.indexOf(page);
			if (idx != -1)
			{
				currentPage = idx;
				if (mobilScan.obdEngine.getState() == OBD.MBS_BUSY)
				{
					if (page == faultCodePage)
						mobilScan.obdEngine.refreshDtc();
					else if (page == freezeFramePage)
						mobilScan.obdEngine.requestFreezeFrame();
				}
			}
			currentDialog = null;
			refreshPages();
			display.setCurrent(page);
		}

		private void showPageAt(int idx)
		{
			showPage((GraphicalPage) pages.elementAt((idx + pages.size()) % pages.size()));
		}

		// ---------------------------------------------------------------
		// page contents
		// ---------------------------------------------------------------
		void refreshPages()
		{
			refreshPending = false;
			ObdEngine obd = mobilScan.obdEngine;
			MbsSettings settings = mobilScan.settings;

			Vector v = new Vector();
			String link = obd.getLastSocketProgress();
			if (obd.getLastSocketError().length() > 0 && link.equals(GpTexts.get(GpTexts.S_READYCONN)))
				link = obd.getLastSocketError();
			v.addElement(MbsTexts.get(MbsTexts.S_BTCONNECTION) + ": " + settings.getObdName() + " (" + link + ")");
			v.addElement(MbsTexts.get(MbsTexts.S_ECUCONNECTION) + ": " + obdStateText(obd.getState()));
			v.addElement(GpTexts.get(GpTexts.S_DEVICE) + ": " + obd.getDeviceID());
			v.addElement(obd.getObdType());
			v.addElement(obd.getProtocol());
			v.addElement(MbsTexts.get(MbsTexts.S_VIN) + ": " + obd.getVIN());
			overviewPage.setItems(v);

			v = new Vector();
			for (int n = 0; n < obd.getSensorCount(); n++)
			{
				String line = (obd.isSensorEnabled(n) ? "" : "- ") + obd.getSensorName(n) + ": "
						+ obd.getSensorValueT(n) + " " + obd.getSensorUnit(n);
				if (obd.isSensorNumeric(n))
					line += " [" + StringUtil.toString(obd.getSensorMinValue(n), 1) + ".."
							+ StringUtil.toString(obd.getSensorMaxValue(n), 1) + "]";
				v.addElement(line);
			}
			sensorPage.setItems(v);

			v = new Vector();
			if (obd.isNonObdVehicle())
				v.addElement(MbsTexts.get(MbsTexts.S_NONOBDVEHICLE_DTC));
			if (!obd.haveDtc())
				v.addElement(GpTexts.get(GpTexts.S_PLS_WAIT));
			else if (obd.getDtcCount() == 0)
				v.addElement(MbsTexts.get(MbsTexts.S_NOFAULTCODES));
			for (int n = 0; n < obd.getDtcCount(); n++)
			{
				FaultCode fc = obd.getDtc(n);
				v.addElement(fc.getName() + " (" + fc.getType() + ") " + fc.getDesc());
			}
			faultCodePage.setItems(v);

			v = new Vector();
			for (int n = 0; n < obd.getFFSensorCount(); n++)
				v.addElement(obd.getFFSensorName(n) + ": " + obd.getFFSensorValueT(n) + " " + obd.getFFSensorUnit(n));
			if (v.size() == 0)
				v.addElement(MbsTexts.get(MbsTexts.S_NOFFDATA));
			freezeFramePage.setItems(v);

			v = new Vector();
			v.addElement(GpTexts.get(GpTexts.S_DEVICE) + ": " + ADAPTER_NAMES[adapterTypeIndex()]);
			v.addElement("Language: " + (settings.getLocale().length() > 0 ? settings.getLocale() : "-"));
			v.addElement(MbsTexts.get(MbsTexts.S_PHONE_ID) + ": " + mobilScan.BtProps.getMyBtAddr());
			v.addElement(MbsTexts.get(MbsTexts.S_SWVERSION) + ": " + mobilScan.getAppProperty("MIDlet-Version"));
			settingsPage.setItems(v);
		}

		private String obdStateText(int state)
		{
			switch (state)
			{
			case OBD.MBS_CONNECTING:
				return GpTexts.get(GpTexts.S_READYCONN);
			case OBD.MBS_INIT:
				return GpTexts.get(GpTexts.S_PREPARING);
			case OBD.MBS_BUSY:
			case OBD.MBS_IDLE:
				return GpTexts.get(GpTexts.S_CONNECTED);
			default:
				return "-";
			}
		}

		private int adapterTypeIndex()
		{
			for (int n = 0; n < ADAPTER_TYPES.length; n++)
				if (ADAPTER_TYPES[n] == mobilScan.settings.getObdType())
					return n;
			return 0;
		}

		void connect()
		{
			String url = mobilScan.settings.getObdURL();
			if (url.length() == 0)
				return;
			mobilScan.obdEngine.stop();
			mobilScan.obdEngine.setNewDevicetype(mobilScan.settings.getObdType());
			mobilScan.obdEngine.start(url);
		}

		private void startProgress(String title)
		{
			ProgressPage progressPage = new ProgressPage(this, progressAttributes);
			progressPage.show(title);
			currentProgressInterface = progressPage;
			display.setCurrent(progressPage);
		}

		// ---------------------------------------------------------------
		// PageManager
		// ---------------------------------------------------------------
		public void onUpKey(GraphicalPage page) { }

		public void onDownKey(GraphicalPage page) { }

		public void onLeftKey(GraphicalPage page)
		{
			if (pages.contains(page))
				showPageAt(currentPage - 1);
		}

		public void onRightKey(GraphicalPage page)
		{
			if (pages.contains(page))
				showPageAt(currentPage + 1);
		}

		public void onFireKey(GraphicalPage page) { }

		public void onItemSelection(GraphicalPage page, int item)
		{
			if (page == deviceSelectionPage && item < deviceSelectionPage.devices.size())
			{
				int idx = foundDevices.indexOf(deviceSelectionPage.devices.elementAt(item));
				startProgress(GpTexts.get(GpTexts.S_FINDING_SERVICES));
				btSearcher.findDeviceServices(idx);
			}
			else if (page == settingsPage && item == 0)
			{
				mobilScan.settings.setObdType(ADAPTER_TYPES[(adapterTypeIndex() + 1) % ADAPTER_TYPES.length]);
				refreshPages();
			}
			else if (page == settingsPage && item == 1)
			{
				int n = 0;
				while (n < LANGUAGES.length && !LANGUAGES[n].equals(mobilScan.settings.getLocale()))
					n++;
				mobilScan.settings.setLocale(LANGUAGES[(n + 1) % LANGUAGES.length]);
				refreshPages();
			}
		}

		public Display getTheDisplay()
		{
			return display;
		}

		public void ShowFirstPage()
		{
			showPageAt(0);
		}

		public void dismissDialog()
		{
			showPage(getCurrentPage());
		}

		public boolean isActive()
		{
			return mobilScan.obdEngine.getState() != OBD.MBS_CONNECTING
					&& mobilScan.obdEngine.getState() != OBD.MBS_UNKNOWN;
		}

		public void startRepeat(int keyCode, int interval)
		{
			repeatAction = keyCode;
			repeatTimer.start(interval, true);
		}

		public void stopRepeat()
		{
			repeatTimer.stop();
		}

		// repeated key of a fast swipe
		public void onNotification()
		{
			display.callSerially(new Runnable()
			{
				public void run()
				{
					Displayable d = display.getCurrent();
					if (d instanceof GraphicalPage)
						((GraphicalPage) d).onNaviKey(repeatAction);
				}
			});
		}

		public void commandAction(Command c, Displayable d)
		{
			ObdEngine obd = mobilScan.obdEngine;
			if (c == GraphicalPage.cmdExit)
			{
				mobilScan.destroyApp(true);
				mobilScan.notifyDestroyed();
			}
			else if (c == GraphicalPage.cmdNext)
				showPageAt(currentPage + 1);
			else if (c == GraphicalPage.cmdPrev)
				showPageAt(currentPage - 1);
			else if (c == cmdSearch)
			{
				deviceSelectionPage.clear();
				startProgress(MbsTexts.get(MbsTexts.S_CMD_PAIR));
				btSearcher.findDevicesMatching(ADAPTER_PREFIXES);
			}
			else if (c == cmdConnect)
				connect();
			else if (c == cmdDisconnect)
				obd.stop();
			else if (c == cmdResetMinMax)
				obd.resetMinMax();
			else if (c == cmdEnableScan)
				obd.enableSensor(sensorPage.getCurrentItem());
			else if (c == cmdDisableScan)
				obd.disableSensor(sensorPage.getCurrentItem());
			else if (c == cmdClear)
			{
				Alert warning = new Alert(MbsTexts.get(MbsTexts.S_WARNING), MbsTexts.get(MbsTexts.S_CLEAR_WARNING),
						null, AlertType.WARNING);
				warning.setTimeout(Alert.FOREVER);
				warning.addCommand(GraphicalPage.cmdOk);
				warning.addCommand(cmdCancel);
				warning.setCommandListener(this);
				currentDialog = warning;
				display.setCurrent(warning);
			}
			else if (c == GraphicalPage.cmdOk && d == currentDialog)
			{
				obd.clearDtc();
				dismissDialog();
			}
			else if (c == GraphicalPage.cmdOk && d == deviceSelectionPage)
				onItemSelection(deviceSelectionPage, deviceSelectionPage.getCurrentItem());
			else if (c == cmdCancel && d == deviceSelectionPage)
			{
				btSearcher.cancelSearch();
				dismissDialog();
			}
			else if (c == GraphicalPage.cmdOk || c == cmdCancel)
			{
				currentProgressInterface = null;
				dismissDialog();
			}
			refreshPages();
		}

		// ---------------------------------------------------------------
		// BTDiscoveryOwner: called from the searcher's thread
		// ---------------------------------------------------------------
		public void onBtdProgress(final String s)
		{
			display.callSerially(new Runnable()
			{
				public void run()
				{
					if (currentProgressInterface != null)
						currentProgressInterface.setProgressText(s);
				}
			});
		}

		public void onBtdError(final String s)
		{
			display.callSerially(new Runnable()
			{
				public void run()
				{
					if (currentProgressInterface != null)
					{
						currentProgressInterface.setProgressText(s);
						currentProgressInterface.markComplete();
					}
				}
			});
		}

		public void onBtdInitCompleted(boolean bOk) { }

		public void onDevicesFound(Vector vDevices)
		{
			if (vDevices == null)
			{
				display.callSerially(new Runnable()
				{
					public void run()
					{
						if (currentProgressInterface != null)
							currentProgressInterface.markComplete();
					}
				});
				return;
			}
			foundDevices = vDevices;
			new Thread(new MoBilScanMyPageManagerClosure(this, vDevices)).start();
		}

		public void onDeviceDataComplete(final String sUrl, final String sName)
		{
			display.callSerially(new Runnable()
			{
				public void run()
				{
					if (sUrl == null)
						return; // search cancelled
					if (sUrl.length() == 0)
					{
						// the adapter has no serial port service
						if (currentProgressInterface != null)
							currentProgressInterface.markComplete();
						return;
					}
					mobilScan.settings.setObdURL(sUrl);
					mobilScan.settings.setObdName(sName);
					if (currentProgressInterface != null)
						currentProgressInterface.markComplete();
					currentProgressInterface = null;
					connect();
					showPage(overviewPage);
				}
			});
		}

		// ---------------------------------------------------------------
		// Subscriber: ObdEngine's events, from the socket's thread
		// ---------------------------------------------------------------
		public void notifyMe(int event)
		{
			ObdEngine obd = mobilScan.obdEngine;
			if (event == BtDeviceEngine.SOCKET_OPEN)
				firstScanRequested = false;
			if (event == OBDListener.OBD_DATA_UPD && !firstScanRequested && obd.getState() == OBD.MBS_BUSY)
			{
				// connected to the car: read its fault codes and freeze frame once
				firstScanRequested = true;
				obd.refreshDtc();
				obd.requestFreezeFrame();
			}
			synchronized (this)
			{
				if (refreshPending)
					return;
				refreshPending = true;
			}
			display.callSerially(new Runnable()
			{
				public void run()
				{
					refreshPages();
					Displayable d = display.getCurrent();
					if (d != null && d == getCurrentPage())
						getCurrentPage().repaint();
				}
			});
		}
	}
}
