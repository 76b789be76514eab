/*
 * Serializable carrier for the state of a payment request: a status flag holding the FLAG_* codes,
 * a server business code, the pay type, and order and amount details, each stored as set with no
 * checks. RechargeResultManager compares a result's flag against the FLAG_* status codes to choose
 * which message to show.
 */
package com.hf.baselib.recharge;

import com.hf.baselib.bean.BaseMsg;

import java.io.Serializable;

/**
 * @Description 支付请求流程中携带的信息
 */
public class OrderStatusBean extends BaseMsg implements Serializable {

	/**
	 * 支付成功
	 */
	public static final String FLAG_SUCCESS = "1";

	/**
	 * 支付业务失败
	 */
	public static final String FLAG_FAIL = "-1";
	/**
	 * 取消支付
	 */
	public static final String FLAG_CANCEL = "-2";
	/**
	 * 未安装客户端
	 */
	public static final String FLAG_UNINSTALL = "-3";
	/**
	 * 重复请求
	 */
	public static final String FLAG_REPEAT = "-4";
	/**
	 * 查询订单状态失败
	 */
	public static final String FLAG_QUERY_ORDER_FAIL = "-6";

    /**
     * 提交订单，请求充值逻辑
     */
    public static final String FLAG_TYPE_MAKE_ORDER = "make_order";

	/**
	 * 查询订单状态
	 */
	public static final String FLAG_TYPE_ORDER_STATUS = "order_status";

	/**
	 * 服务端
	 */
	public static final String FLAG_TYPE_SERVER = "server";

	/**
	 * 调用第三方支付SDK
	 */
	public static final String FLAG_TYPE_PAY_SDK = "pay_sdk";

    /**
     * Fixed so that serialized instances stay readable; changing it makes previously serialized
     * objects fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    
	/**
	 * 订单提交状态标识：详见支付的各状态码标识
	 */
    private String flag;
    
    /**
     * 服务端的业务标识码
     */
    private String serverFlag;


	private String content;
	
	private String key;

	/**
	 * Money values are held as strings exactly as given; nothing here parses or checks them.
	 */
	private String amount;

	private String orderId;

	private String ovalue;

	/**
	 * 1:微信   2:支付宝
	 */
	private int payType;

	private String sixCoin;

	/**
	 * 用于判断是不是 支付宝免密
	 */
	private boolean isAliSignNoPwdPay;

	private String shengCoin;

	private String zuan6;

	public String getAmount() {
		return amount;
	}

	public String getContent() {
		return content;
	}

	public String getFlag() {
		return flag;
	}
	
	public String getKey() {
		return key;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOvalue() {
		return ovalue;
	}

	/**
	 * RechargeResultManager.getPayTypeName turns 1 and 2 into app names; any other value gives an
	 * empty name.
	 */
	public int getPayType() {
		return payType;
	}

	public String getServerFlag() {
		return serverFlag;
	}

	public String getShengCoin() {
		return shengCoin;
	}

	public String getSixCoin() {
		return sixCoin;
	}

	public String getZuan6() {
		return zuan6;
	}

	/**
	 * The getter isAliSignNoPwdPay and the setter setAliSignNoPwdPay form the JavaBeans property
	 * aliSignNoPwdPay, so bean introspection sees that name rather than the field name.
	 */
	public boolean isAliSignNoPwdPay() {
		return isAliSignNoPwdPay;
	}

	public void setAliSignNoPwdPay(boolean aliSignNoPwdPay) {
		isAliSignNoPwdPay = aliSignNoPwdPay;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOvalue(String ovalue) {
		this.ovalue = ovalue;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setServerFlag(String serverFlag) {
		this.serverFlag = serverFlag;
	}

	public void setShengCoin(String shengCoin) {
		this.shengCoin = shengCoin;
	}

	public void setSixCoin(String sixCoin) {
		this.sixCoin = sixCoin;
	}

	public void setZuan6(String zuan6) {
		this.zuan6 = zuan6;
	}

	/**
	 * Leaves out amount, ovalue and isAliSignNoPwdPay, so logs built from this string do not show
	 * them.
	 */
	@Override
	public String toString() {
		return "OrderStatusBean{" +
				"flag='" + flag + '\'' +
				", serverFlag='" + serverFlag + '\'' +
				", content='" + content + '\'' +
				", key='" + key + '\'' +
				", sixCoin='" + sixCoin + '\'' +
				", zuan6='" + zuan6 + '\'' +
				", payType=" + payType +
				", orderId='" + orderId + '\'' +
				", shengCoin='" + shengCoin + '\'' +
				'}';
	}
}
