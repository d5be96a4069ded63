package ZaldeRa;

import c2w.connectivity.bt.BtProperties;
import c2w.connectivity.http.HttpPostListener;
import c2w.connectivity.http.HttpPoster;
import c2w.util.string.strutil;

import java.util.Date;

public class StartupLogger implements HttpPostListener
{
	final String apiURL = "http://www.vendor.example/mscan/api/startuplog.php";

	public StartupLogger()
	{
	}

	public void register(String swver, RegistrationCallback cb)
	{
		mCb = cb;
		HttpPoster httpPoster = new HttpPoster(this);
		StringBuffer request = new StringBuffer();
        request.append("ID=");
        BtProperties props = new BtProperties();
        request.append(strutil.urlEncode(props.getMyBtAddr()));
        Date t = new Date();
        request.append("&T=");
        request.append(strutil.urlEncode(String.valueOf(t.getTime()/1000)));
		request.append("&SWREV=");
		request.append(strutil.urlEncode(swver));
		if (!httpPoster.post(9999, apiURL, request.toString()))
		{
			mCb.onRegistrationResult(false);
		}
	}

    public void onHttpPostStatus(int id, String status) { }

    public void onHttpPostError(final int id, final String error) { }

	public void onHttpReply(final int id, final String reply) { }

    public void onHttpPostCompleted(final int id, boolean success)
	{
		if (id == 9999)
		{
			mCb.onRegistrationResult(success);
		}
	}

	public interface RegistrationCallback
	{
		public void onRegistrationResult(boolean success);
	}

	private RegistrationCallback mCb;
}
