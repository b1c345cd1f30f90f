package app.data2;

import app.data.api.ApiTagS;

/**
 * 連携スイッチの通信部の定義
 */
public class SyriRexManager extends RequestTimeouts implements ApiTagS {
}
