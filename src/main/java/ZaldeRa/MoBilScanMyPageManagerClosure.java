package ZaldeRa;

import c2w.connectivity.bt.BtSearcher2step;
import c2w.connectivity.http.HttpPostListener;
import c2w.connectivity.http.HttpPoster;
import c2w.localization.GpTexts;
import c2w.ui.page.GraphicalPage;

import java.util.Vector;

import javax.microedition.lcdui.Display;

class MoBilScanMyPageManagerClosure implements Runnable
{
	Vector devlistW; // whitelist
	Vector devlistR; // other
	final Vector devlist;
	boolean isDone = false;
	final MoBilScan.myPageManager pageManager;

	MoBilScanMyPageManagerClosure(MoBilScan.myPageManager pageManager_, Vector in)
	{
		pageManager = pageManager_;
		devlist = in;
		devlistW = new Vector();
		devlistR = new Vector();
	}

	public void run()
	{
		HttpPoster httpPoster = new HttpPoster(new HttpPostListener()
		{
			public void onHttpPostStatus(int id, String status) { }
			public void onHttpPostError(int id, final String error)
			{
				// the callback is invoked from a different thread, so the
				// UI work is scheduled using callSerially
				Display.getDisplay(pageManager.mobilScan.theMidlet()).
					callSerially(new Runnable()
				{
					public void run()
					{
						pageManager.btSearcher.cancelSearch();
						pageManager.currentProgressInterface.markComplete();
						pageManager.mobilScan.showMessage(GpTexts.get(GpTexts.S_ERROR), error,
							(GraphicalPage) pageManager.pages.
							    elementAt(pageManager.currentPage));
					}
				});
			}
				
			public void onHttpReply(int id, String reply)
			{
				if ("OK".equals(reply))
				{
					devlistW.addElement(devlist.elementAt(id-1000));
				}
				else
				{
					devlistR.addElement(devlist.elementAt(id-1000));
				}
				if (devlistW.size() + devlistR.size() >= devlist.size())
					done();
			}
			public void onHttpPostCompleted(int id, boolean status) { }
		});
		String req = "devid=JAVAME" + pageManager.mobilScan.BtProps.getMyBtAddr() + "&adapterid=";
		for (int index = 0; index < devlist.size(); ++index)
		{
			String realName = ((BtSearcher2step.BtDeviceInfo)devlist.elementAt(index)).name.toUpperCase();
			if (realName.indexOf("MOBILSCAN") != -1) // always make use of MoBilScan devices
			{
				devlistW.addElement(devlist.elementAt(index));
				continue;
			}
			final String addr = ((BtSearcher2step.BtDeviceInfo)devlist.elementAt(index)).device.getBluetoothAddress();
			Display.getDisplay(pageManager.mobilScan.theMidlet()).
					callSerially(new Runnable()
			{
				public void run()
				{
					pageManager.currentProgressInterface.setProgressText
							(addr + " ?");
				}
			});
			String httpReq =
				"http://www.vendor.example/mscan/filter/getwhitelist.php";
			httpPoster.get(1000 + index, httpReq, req + addr);
		}
		if (devlistW.size() + devlistR.size() >= devlist.size())
			done();
	}
	
	final void done()
	{
		synchronized (this)
		{
			if (isDone)
				return; // the last reply and the loop's own check may both come here
			isDone = true;
		}
		Display.getDisplay(pageManager.mobilScan.theMidlet()).
			callSerially(new Runnable()
		{
			public void run()
			{
				if (devlistW.size() > 0)
				{
					for (int k = 0; k < devlistW.size(); ++k)
						pageManager.deviceSelectionPage.
							addDevice((BtSearcher2step.BtDeviceInfo)devlistW.elementAt(k));
					pageManager.currentDialog = null;
					pageManager.currentProgressInterface.markComplete();
					pageManager.currentProgressInterface = null;
					pageManager.showPage(pageManager.deviceSelectionPage);
				}
				else
				{
					pageManager.btSearcher.cancelSearch();
					pageManager.currentProgressInterface.markComplete();
					String msg = GpTexts.get(GpTexts.S_NO_DEVICES_ACCEPTED);
					if (!devlistR.isEmpty())
					{
						msg = msg + ":\n";
						for (int k = 0; k < devlistR.size(); ++k)
						{
							if (k > 0)
								msg = msg + "\n";
							msg = msg + (((BtSearcher2step.BtDeviceInfo)(devlistR.elementAt(k))).device.getBluetoothAddress());
						}
					}
					pageManager.mobilScan.showMessage(GpTexts.get(GpTexts.S_ERROR),
						msg,
						(GraphicalPage) pageManager.pages.
						    elementAt(pageManager.currentPage));
				}
			}
		});
	}
}
