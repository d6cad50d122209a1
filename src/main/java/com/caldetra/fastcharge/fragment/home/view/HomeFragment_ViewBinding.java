/*
 * Connects HomeFragment's view fields and click handling to an inflated layout. The constructor
 * looks up 24 views by id, casts each one and stores it in the fragment. Twenty of them also get a
 * DebouncingOnClickListener that forwards to HomeFragment.onClick, and those twenty are kept in
 * private fields. unbind reverses this by nulling the fragment's view fields and removing the
 * listeners. It may run once per instance, after the constructor has finished on the UI thread.
 */
package com.caldetra.fastcharge.fragment.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach each listener. HomeFragment's view fields are nulled
   * separately, so these hold second references to the same views.
   */
  private View withdrawView;
  private View withdrawRecordView;
  private View profit1View;
  private View onLoanView;
  private View waitingToLendView;
  private View overtimeView;
  private View orderView;
  private View myEquipmentView;
  private View subordinateEquipmentView;
  private View passwordView;
  private View faultView;
  private View profitView;
  private View icOrderListView;
  private View myMerchantView;
  private View eceivablesView;
  private View staffView;
  private View freeView;
  private View shareView;
  private View adView;
  private View ivMessageView;

  /**
   * The source view must already contain every id below. A missing one aborts construction with an
   * exception, and the fields assigned before it stay set on HomeFragment.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, stored for
    // unbind and given a listener.
    View view;
    // Non-clickable views are found and cast in one call. The quoted text names the field in the
    // exception message if the id is missing or the type differs.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvWithdrawIncome = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_income, "field 'tvWithdrawIncome'", TextView.class);
    // Lookup and cast are split so the same View can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the re-enable posted
    // by the previous debounced click has run on the main thread, so a fast double tap opens one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        // Every listener calls the same onClick with the clicked view, and onClick tells the tiles
        // apart by view id.
        target.onClick(source);
      }
    });
    // tv_withdraw and tv_withdraw_record both reach onClick, which sends the same "flag" extra to
    // two different activities.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "field 'tvWithdrawRecord' and method 'onClick'");
    target.tvWithdrawRecord = Utils.castView(view, R.id.tv_withdraw_record, "field 'tvWithdrawRecord'", TextView.class);
    withdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // tv_profit1 and tv_profit, which is bound further down, land in one branch of onClick.
    view = Utils.findRequiredView(source, R.id.tv_profit1, "field 'tvProfit1' and method 'onClick'");
    target.tvProfit1 = Utils.castView(view, R.id.tv_profit1, "field 'tvProfit1'", TextView.class);
    profit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // Display-only balance view. It has no listener and no stored field, so unbind only nulls it
    // on the fragment.
    target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_loan, "field 'tvOnLoan' and method 'onClick'");
    target.tvOnLoan = Utils.castView(view, R.id.tv_on_loan, "field 'tvOnLoan'", TextView.class);
    onLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // tv_waiting_to_lend, tv_overtime and several later tiles are wired like the rest, even though
    // onClick only shows a toast for them.
    view = Utils.findRequiredView(source, R.id.tv_waiting_to_lend, "field 'tvWaitingToLend' and method 'onClick'");
    target.tvWaitingToLend = Utils.castView(view, R.id.tv_waiting_to_lend, "field 'tvWaitingToLend'", TextView.class);
    waitingToLendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime' and method 'onClick'");
    target.tvOvertime = Utils.castView(view, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
    overtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // tv_order and tv_ic_order_list get identical listeners; onClick gives them different extras.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_equipment, "field 'tvMyEquipment' and method 'onClick'");
    target.tvMyEquipment = Utils.castView(view, R.id.tv_my_equipment, "field 'tvMyEquipment'", TextView.class);
    myEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subordinate_equipment, "field 'tvSubordinateEquipment' and method 'onClick'");
    target.tvSubordinateEquipment = Utils.castView(view, R.id.tv_subordinate_equipment, "field 'tvSubordinateEquipment'", TextView.class);
    subordinateEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onClick'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // tvFault is both a click target and the badge whose selected state messageReturn toggles
    // through this same field.
    view = Utils.findRequiredView(source, R.id.tv_fault, "field 'tvFault' and method 'onClick'");
    target.tvFault = Utils.castView(view, R.id.tv_fault, "field 'tvFault'", TextView.class);
    faultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onClick'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    profitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ic_order_list, "field 'tvIcOrderList' and method 'onClick'");
    target.tvIcOrderList = Utils.castView(view, R.id.tv_ic_order_list, "field 'tvIcOrderList'", TextView.class);
    icOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_merchant, "field 'tvMyMerchant' and method 'onClick'");
    target.tvMyMerchant = Utils.castView(view, R.id.tv_my_merchant, "field 'tvMyMerchant'", TextView.class);
    myMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // The lookup uses the exact id tv_eceivables, so a change to that id in the layout must also
    // change this line and the annotations in HomeFragment.
    view = Utils.findRequiredView(source, R.id.tv_eceivables, "field 'tvEceivables' and method 'onClick'");
    target.tvEceivables = Utils.castView(view, R.id.tv_eceivables, "field 'tvEceivables'", TextView.class);
    eceivablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onClick'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'onClick'");
    target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", TextView.class);
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad, "field 'tvAd' and method 'onClick'");
    target.tvAd = Utils.castView(view, R.id.tv_ad, "field 'tvAd'", TextView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
    // Bound without a click listener. HomeFragment sets its refresh listener in initView, which
    // needs this field to be assigned already.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // An ImageView, not a TextView, though it shares the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  /**
   * Final and marked CallSuper. A second call throws instead of nulling anything.
   */
  @Override
  @CallSuper
  public final void unbind() {
    // The local copy lets this.target be cleared first while the fragment's fields are still
    // reachable.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the nulling, so any later call to unbind fails the check above.
    this.target = null;

    // From here on every bound field on HomeFragment is null, so fragment code that runs after
    // unbind cannot reach these views.
    target.textView = null;
    target.tvWithdrawIncome = null;
    target.tvWithdraw = null;
    target.tvWithdrawRecord = null;
    target.tvProfit1 = null;
    target.tvAccumulatedIncome = null;
    target.tvOnLoan = null;
    target.tvWaitingToLend = null;
    target.tvOvertime = null;
    target.tvOrder = null;
    target.tvMyEquipment = null;
    target.tvSubordinateEquipment = null;
    target.tvPassword = null;
    target.tvFault = null;
    target.tvProfit = null;
    target.tvIcOrderList = null;
    target.tvMyMerchant = null;
    target.tvEceivables = null;
    target.tvStaff = null;
    target.tvFree = null;
    target.tvShare = null;
    target.tvAd = null;
    // refresh is nulled, but the refresh listener that HomeFragment set on it is not removed here.
    target.refresh = null;
    target.ivMessage = null;

    // Each anonymous listener captured target, so detaching them stops these views from
    // referencing the fragment.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
    // The listener is removed before the field is nulled, because the field is the only way to
    // reach the view here.
    profit1View.setOnClickListener(null);
    profit1View = null;
    onLoanView.setOnClickListener(null);
    onLoanView = null;
    waitingToLendView.setOnClickListener(null);
    waitingToLendView = null;
    overtimeView.setOnClickListener(null);
    overtimeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    myEquipmentView.setOnClickListener(null);
    myEquipmentView = null;
    subordinateEquipmentView.setOnClickListener(null);
    subordinateEquipmentView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    faultView.setOnClickListener(null);
    faultView = null;
    profitView.setOnClickListener(null);
    profitView = null;
    icOrderListView.setOnClickListener(null);
    icOrderListView = null;
    myMerchantView.setOnClickListener(null);
    myMerchantView = null;
    eceivablesView.setOnClickListener(null);
    eceivablesView = null;
    staffView.setOnClickListener(null);
    staffView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    adView.setOnClickListener(null);
    adView = null;
    // Last of the twenty views. All stored fields end null, matching target being null.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
