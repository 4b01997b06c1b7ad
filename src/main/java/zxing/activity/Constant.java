package zxing.activity;

/**
 * ZXing库配置信息
 */
public class Constant {

	/**
	 * 二维码解析回传Key
	 */
	public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

	/**
	 * 请求扫码
	 */
	public static final int REQ_QR_CODE = 11002;

	/**
	 * 请求打开相机
	 */
	public static final int REQ_PERM_CAMERA = 11003;

}
