/*
 * Rewrites successful JSON responses whose result field holds an encrypted payload, replacing that
 * field with the decrypted JSON object. It parses result as nested JSON text, picks a server key
 * by the poiuhjkl field and passes data, server_token and that key to CryptoHelper.decrypt. The
 * rebuilt body keeps the original content type. On a parse or decrypt exception, the raw text is
 * put back.
 */
package unnamed;

import android.text.TextUtils;

import com.zzxy.httplibrary.HttpResponseUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ResponseDecryptInterceptor implements Interceptor{
	/**
	 * Indexed by poiuhjkl: "1", "2" and "3" select entries 0, 1 and 2.
	 */
	private ServerKey[] keys;

	public ResponseDecryptInterceptor(ServerKey[] aServerKey) {
		keys = aServerKey;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Response response = chain.proceed(request);
		MediaType mediaType;
		if (HttpResponseUtils.isSuccessful(response) && response.body() != null) {
			String strBody = null;
			try {
				// string() consumes the one-shot body, so each later path must attach a new body;
				// the catch restores the raw text for that reason.
				strBody = response.body().string();
				JSONObject jsonObject = new JSONObject(strBody);
				String resultJson = jsonObject.optString("result", "");
				if (!TextUtils.isEmpty(resultJson)) {
					JSONObject resultJsonObj = new JSONObject(resultJson);
					String server_token = resultJsonObj.optString("server_token", "");
					String data = resultJsonObj.optString("data", "");
					String poiuhjkl = resultJsonObj.optString("poiuhjkl", "");

					// Entry 0 is the default, so a missing or unknown poiuhjkl, such as "", also
					// uses keys[0].
					ServerKey publicServerKey = keys[0];
					if ("1".equals(poiuhjkl)) {
						publicServerKey = keys[0];
					} else if ("2".equals(poiuhjkl)) {
						publicServerKey = keys[1];
					} else if ("3".equals(poiuhjkl)) {
						publicServerKey = keys[2];
					}

					if (publicServerKey != null && !TextUtils.isEmpty(data) && !TextUtils.isEmpty(server_token)) {
						String decoded = CryptoHelper.decrypt(data, server_token, publicServerKey.getKey());
						if (!TextUtils.isEmpty(decoded)) {
							// Stored as a nested object, so callers see result as JSON rather than
							// as a quoted string.
							jsonObject.put("result", new JSONObject(decoded));
						}

					}
				}
				String newStrBody = jsonObject.toString();
				mediaType = response.body().contentType();
				ResponseBody newBody = ResponseBody.create(mediaType, newStrBody);

				Logger.d("RetrofitApiManager", "QdApiServer strBody" + newStrBody);

				response = response.newBuilder().body(newBody).build();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("RetrofitApiManager", "phase raw data: failed =" + e.getMessage());
				if (strBody != null) {
					response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), strBody)).build();
				}
			}

		}
		return response;
	}
}
