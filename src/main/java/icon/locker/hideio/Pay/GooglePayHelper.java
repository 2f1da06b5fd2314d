/*
 * Wraps the Play Billing client for buying a single subscription. initBillingClient builds the
 * client and connects. getSkuList asks for one subscription's details and, when the answer
 * arrives, opens the purchase screen. The client's purchase callback goes to onPurchasesUpdateds,
 * which acknowledges each new purchase and only then sets the static isOk flag and logs a Branch
 * event. The Activity and isOk are static, so every helper and the singleton from getInstance
 * share them. A constructor must run first to supply the Activity, and initBillingClient must run
 * before any other method because billingClient is null until then.
 */
package icon.locker.hideio.Pay;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.List;

/***********************************
 这个类是用来接入谷歌支付的方法
 ***********************************/
public class GooglePayHelper  {
    private BillingClient billingClient;
    /**
     * Reused for each query; getSkuList clears it first, so only one SKU is ever requested at a
     * time.
     */
    private List<String> skuList = new ArrayList<>();
    /**
     * Written only inside the async details callback, so it lags behind any query whose answer has
     * not arrived yet.
     */
    private SkuDetails skuDetail;
    public static GooglePayHelper mInstance;
    /**
     * Static, so constructing any helper replaces the Activity that all of them use to build the
     * client, launch the purchase flow and log Branch events.
     */
    private static Activity getActivity;
    /**
     * Starts true, so launchBillingFlow proceeds even before setup has reported; any non-OK setup
     * result sets it false.
     */
    public boolean isConnect =true;//判断是否连接成功
    /**
     * Becomes true only after an acknowledgement succeeds and false on a cancel; being a static
     * field, it starts false in each new process.
     */
    public static boolean isOk =false;//one paid state for every helper

    public GooglePayHelper(Activity activity) {
        this.getActivity = activity;
    }

    /**
     * Creates the shared instance lazily with whatever Activity was last passed to a constructor,
     * or null if none; a helper made with new is never stored here.
     */
    public static GooglePayHelper getInstance() {
        if (mInstance == null) {
            mInstance = new GooglePayHelper(getActivity);
        }
        return mInstance;
    }

   //初始化支付方法
    public void initBillingClient() {
        billingClient = BillingClient.newBuilder(getActivity)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        // 这种回调方法在下面的方法被调用，billingClient.launchBillingFlow（）一个项目被成功地从购物车中购买。
                        onPurchasesUpdateds(billingResult,purchases);
                    }
                }).build();
        //连接支付服务方法
        connectToPlayBillingService();
    }
    //连接谷歌支付服务
    public void connectToPlayBillingService() {
        // The ready check keeps a second connection from starting when the client is already
        // connected.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        isConnect = true;
                        //表示BillingClient已经连接成功
                        Log.i("qx", "连接成功");
                    } else if (billingResult.getResponseCode() == 1) {
                        // Code 1 is logged as a cancel; like any other non-OK code, it clears
                        // isConnect, which then blocks launchBillingFlow.
                        Log.i("qx", "用户取消了" + billingResult.getResponseCode());
                        isConnect = false;
                    } else {
                        //这可能发生在服务器不支持的情况下谷歌结算服务API版本在用户手机上
                        Log.i("qx", "连接失败" + billingResult.getResponseCode());
                        isConnect =false;
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    //收到BillingService中断信号——尝试重新连接
                    Log.i("qx", "重新连接");
                    // Reconnects at once on each disconnect, with no delay or retry limit.
                    connectToPlayBillingService();
                }
            });
        }

    }
    //付款页面SKU
    public SkuDetails getSkuList(String item) {
        Log.i("qx", "展示可供买的商品");
        skuList.clear();
        skuList.add(item);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Queries as subscriptions, so the given item must be a subscription SKU to be found.
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {
                        Log.i("qx","billingResult.getResponseCode()" + billingResult.getResponseCode() + "skuDetailsList" + skuDetailsList);
                        // A non-OK code, a null list or an empty list leaves skuDetail unchanged
                        // and starts no purchase; only the first returned detail is used.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList!= null) {
                            Log.i("qx","skuDetailsList.size()" + skuDetailsList.size());
                            if (skuDetailsList.size()  > 0) {
                                skuDetail = skuDetailsList.get(0);
                                // The purchase screen opens here with the static Activity, not
                                // from the caller of getSkuList.
                                launchBillingFlow(getActivity,skuDetail);
                            }
                        }
                    }
                });
        // The query is asynchronous, so this returns the detail saved by an earlier answer, which
        // is null on the first call.
        return skuDetail;
    }
    public void launchBillingFlow(Activity activity, SkuDetails skuDetail ) {
       if(isConnect){
           BillingFlowParams billingFlowParams = BillingFlowParams
                   .newBuilder()
                   .setSkuDetails(skuDetail)
                   .build();
           // Only the launch result is known here; the outcome of the purchase itself arrives
           // later through onPurchasesUpdateds.
           int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
           Log.i("qx", "调起谷歌支付");
           if (responseCode != BillingClient.BillingResponseCode.OK) {
               //如果要购买的商品已经被拥有，则可能发生这种情况，并且没有使用API_VERSION 6或更高版本对其进行确认或使用。
               //如果支付成功，App应签发货物，否则终止支付流程。
               Log.i("qx", "吊起谷歌支付失败" + responseCode);
           }
       }else {
           Log.i("qx", "当前区域不支持Google付款");
       }
    }
    //支付和取消支付回调
    public void onPurchasesUpdateds(BillingResult billingResult, List<Purchase> list) {
        Log.i("qx", "购买回调debugMessage" + billingResult.getDebugMessage());
        // An OK code with a non-empty list hands each purchase on. A non-empty list with any other
        // code is ignored. An empty or null list falls through to the error switch, where codes
        // not listed do nothing.
        if (list != null && list.size() > 0) {
            if ( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ) {
                Log.i("qx", "购买成功开始消耗商品");
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        //购买异常处理
        }else {
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    //没连接到服务  重新连接
                    connectToPlayBillingService();
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    //用户按后退或取消对话取消购买
                    isOk = false;
                    Log.i("qx", "用户取消了支付");
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    //未能消耗掉,该物品已经被拥有
                    Log.i("qx", "未能消耗掉,该物品已经被拥有");
                    break;
            }
        }

    }
    private void handlePurchase(Purchase purchase) {

        Log.i("qx","handlePurchase===" + purchase.isAcknowledged());
        // Pending purchases and ones already acknowledged are skipped, so in those cases isOk
        // keeps its current value.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            if(!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                //回调回来处理
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        long purchaseTime = purchase.getPurchaseTime();
                        int responseCode = billingResult.getResponseCode();
                        //购物成功
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            isOk = true;
                            Log.i("qx", "购买时间purchaseTime" + purchaseTime + "返回码" + responseCode);
                            //branch成功订阅回调
                            BranchEvent branchEvent = new BranchEvent(BRANCH_STANDARD_EVENT.START_TRIAL)
                                    .setTransactionID("icon.free.buy6m")
                                    .setCurrency(CurrencyType.USD)
                                    .setRevenue(189.99)
                                    .addCustomDataProperty("Event", "buy_success")
                                    .addCustomDataProperty("price", "189.99 USD");
                            // The event carries a fixed transaction ID, currency and revenue
                            // rather than values read from the purchase, and is logged against the
                            // static Activity.
                            branchEvent.logEvent(getActivity);
                        //用户取消了支付
                        } else if (responseCode == 1) {
                            // Code 1 from the acknowledgement clears isOk; other non-OK codes
                            // leave it as it was.
                            isOk = false;
                            Log.i("qx", "用户取消支付（处理购买交易）");
                        }
                    }
                });
            }
        }
    }
}
