package com.v6.core.sdk;

/**
 * Codes below 600 use the HTTP status numbers. The custom codes are five digits starting with 9
 * (90001-90008 and 90101-90103), so they can never overlap a three-digit HTTP code. A code of
 * 90000 or more therefore means an error raised locally rather than a status from the server. As
 * with any interface constant, every value is implicitly public, static and final, and is inlined
 * into callers at compile time. Changing a number therefore requires recompiling every class that
 * reads it.
 */
public interface StatusCodes {

    /**
     * Continue
     */
    public static final int CONTINUE = 100;

    /**
     * Switching Protocols
     */
    public static final int SWITCHING_PROTOCOLS = 101;

    /**
     * Processing
     */
    public static final int PROCESSING = 102;

    /**
     * OK
     */
    public static final int OK = 200;

    /**
     * Created
     */
    public static final int CREATED = 201;

    /**
     * Accepted
     */
    public static final int ACCEPTED = 202;

    /**
     * Non Authoritative Information
     */
    public static final int NON_AUTHORITATIVE_INFORMATION = 203;

    /**
     * No Content
     */
    public static final int NO_CONTENT = 204;

    /**
     * Reset Content
     */
    public static final int RESET_CONTENT = 205;

    /**
     * Partial Content
     */
    public static final int PARTIAL_CONTENT = 206;
    
    /**
     * Multi-Status
     */
    public static final int MULTI_STATUS = 207;

    /**
     * Multiple Choices
     */
    public static final int MULTIPLE_CHOICES = 300;

    /**
     * Moved Permanently
     */
    public static final int MOVED_PERMANENTLY = 301;

    /**
     * Found
     */
    public static final int MOVED_TEMPORARILY = 302;

    /**
     * See Other
     */
    public static final int SEE_OTHER = 303;

    /**
     * Not Modified
     */
    public static final int NOT_MODIFIED = 304;

    /**
     * Use Proxy
     */
    public static final int USE_PROXY = 305;

    /**
     * Temporary Redirect
     */
    public static final int TEMPORARY_REDIRECT = 307;

    /**
     * Bad Request
     */
    public static final int BAD_REQUEST = 400;

    /**
     * Unauthorized
     */
    public static final int UNAUTHORIZED = 401;

    /**
     * Payment Required
     */
    public static final int PAYMENT_REQUIRED = 402;

    /**
     * Forbidden
     */
    public static final int FORBIDDEN = 403;

    /**
     * Not Found
     */
    public static final int NOT_FOUND = 404;

    /**
     * Method Not Allowed
     */
    public static final int METHOD_NOT_ALLOWED = 405;

    /**
     * Not Acceptable
     */
    public static final int NOT_ACCEPTABLE = 406;

    /**
     * Proxy Authentication Required
     */
    public static final int PROXY_AUTHENTICATION_REQUIRED = 407;

    /**
     * Request Timeout
     */
    public static final int REQUEST_TIMEOUT = 408;
    

    /**
     * Conflict
     */
    public static final int CONFLICT = 409;

    /**
     * Gone
     */
    public static final int GONE = 410;
    
    /**
     * Length Required
     */
    public static final int LENGTH_REQUIRED = 411;
    
    /**
     * Precondition Failed
     */
    public static final int PRECONDITION_FAILED = 412;

    /**
     * Request Entity Too Large
     */
    public static final int REQUEST_ENTITY_TOO_LARGE = 413;

    /**
     * Request-URI Too Long
     */
    public static final int REQUEST_URI_TOO_LONG = 414;
    /**
     * Unsupported Media Type
     */
    public static final int UNSUPPORTED_MEDIA_TYPE = 415;

    /**
     * Requested Range Not Satisfiable
     */
    public static final int REQUESTED_RANGE_NOT_SATISFIABLE = 416;

    /**
     * Expectation Failed
     */
    public static final int FAILED_DEPENDENCY = 417;

    /**
     * Insufficient Space On Resource
     */
    public static final int INSUFFICIENT_SPACE_ON_RESOURCE = 419;

    /**
     * Method Failure
     */
    public static final int ENHANCE_YOUR_CALM = 420;

    /**
     * Unprocessable Entity
     */
    public static final int UNPROCESSABLE_ENTITY = 422;

    /**
     * Locked
     */
    public static final int LOCKED = 423;

    /**
     * Failed Dependency
     */
    public static final int FAILED_METHOD = 424;

    /**
     * Internal Server Error
     */
    public static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * Not Implemented
     */
    public static final int NOT_IMPLEMENTED = 501;

    /**
     * Bad Gateway
     */
    public static final int BAD_GATEWAY = 502;

    /**
     * Service Unavailable
     */
    public static final int SERVICE_UNAVAILABLE = 503;

    /**
     * Gateway Timeout
     */
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * HTTP Version Not Supported
     */
    public static final int HTTP_VERSION_NOT_SUPPORTED = 505;

    /**
     * Insufficient Storage
     */
    public static final int INSUFFICIENT_STORAGE = 507;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_1 = 90001;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_2 = 90002;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_3 = 90003;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_4 = 90004;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_5 = 90005;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_6 = 90006;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_7 = 90007;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_8 = 90008;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_101 = 90101;


    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_102 = 90102;

    /**
     * 这个是自定义的错误码，其它Codes从v6定义的
     * http错误码，自定义的以9开始
     */
    public static final int CUSTOM_ERROR_103 = 90103;
}
