// Stand-in for the Alipay security report model (com.alipay.tscenter.biz.rpc.report.general.model), written from the app's callers, not the vendor's code.
package com.alipay.tscenter.biz.rpc.report.general.model;

/**
 * Request type of the app's DataReporter interface; the app reads and writes no members of it.
 */
public class DataReportRequest {
}
