/*
 * report may block and can be interrupted; logCollect takes log data as a string and may throw
 * JSONException.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {
    public DataReportResult report(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String logData) throws JSONException;
}
