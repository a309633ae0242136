/*
 * Shows one page of a doctor's schedule as grid cells and drives the booking dialog. The
 * constructor copies up to seven schedules for its page. getView labels each morning and afternoon
 * slot with its type and whole-unit price, and attaches a slot listener that calls showRegDialog.
 * That method builds the dialog and stores its views in package fields shared with
 * OrderInfoCallback, RegisterClickListener and DialogCancelListener. It then calls loadOrderInfo,
 * whose callback fills those views. The fields are null until the first showRegDialog, and each
 * call replaces them, so they refer to the newest dialog.
 */
package com.cn.galrivio.ehealth.adapter.doctordetail;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.DoctorDetailReg;
import com.cn.galrivio.ehealth.service.DoctorDetailManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleGridAdapter extends BaseAdapter {
    public static final int PAGE_COUNT = 7;

    /**
     * Read once when the adapter is built, from the application's current member, and sent with
     * each order-info request.
     */
    private String memberId = EHealthApplication.getInstance().getMember().member_id;
    private int page;

    private LayoutInflater inflater;
    private List<DoctorDetailReg.schedule> schedules;

    AlertDialog regDialog;

    LinearLayout orderPanel;
    ProgressWheel progressWheel;
    TextView yearText;
    TextView doctorText;
    TextView numberText;
    TextView feeText;
    TextView totalText;

    /**
     * Passed to the constructor and shown by OrderInfoCallback in the dialog title; the time
     * parameter of showRegDialog is a different value.
     */
    String doctorId;
    String time;
    /**
     * Set by OrderInfoCallback from the last reply with code 1.
     */
    String amount;

    Context context;

    public ScheduleGridAdapter(Context context, List<DoctorDetailReg.schedule> schedules,
                               int page,String doctorId,String time) {
        this.context = context;
        this.doctorId = doctorId;
        this.time = time;

        this.page = page;
        this.inflater = LayoutInflater.from(context);
        this.schedules = new ArrayList<DoctorDetailReg.schedule>();
        // Page p covers positions 7p up to but not including 7p+7. With 10 schedules, page 1 gets
        // positions 7 to 9, three cells, and page 2 gets none.
        int from = PAGE_COUNT * page;
        int to = from + PAGE_COUNT;

        for (int i = from; i < schedules.size(); i++) {
            if (i < to) {
                this.schedules.add(schedules.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        return this.schedules.size();
    }

    @Override
    public Object getItem(int i) {
        return this.schedules.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Requires progressWheel to exist, so it may only run after showRegDialog has built the
     * dialog.
     */
    final void loadOrderInfo(String id,String time,String type,final Button registerButton) {
        this.progressWheel.setVisibility(View.VISIBLE);

        DoctorDetailManager.getOrderInfo(context, id, memberId, time, type, new OrderInfoCallback(this, registerButton));
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ScheduleCellHolder holder = null;
        if(convertView == null){
            convertView = this.inflater.inflate(R.layout.sm_schedule_cell, null);
            holder = new ScheduleCellHolder(this);

            convertView.setTag(holder);
        } else {
            holder = (ScheduleCellHolder) convertView.getTag();
        }

        // The lookups run on every call, recycled or not, so the holder always points at this
        // view's own children.
        holder.dateText = (TextView) convertView.findViewById(R.id.date);
        holder.amText = (TextView) convertView.findViewById(R.id.am);
        holder.pmText = (TextView) convertView.findViewById(R.id.pm);

        DoctorDetailReg.schedule schedule = schedules.get(i);
        // A slot whose amount string is exactly "0" is drawn empty.
        boolean isAmEmpty = "0".equals(schedule.getAm_amount());
        boolean isPmEmpty = "0".equals(schedule.getPm_amount());

        holder.dateText.setText(schedule.getWeekname() + "\n" + schedule.getShowtime());
        if (!isAmEmpty) {
            // "registering" picks the 专家 label with the register amount; any other type gets 特需
            // with the contributing amount.
            String type = "registering".equals(schedule.getAmtype()) ? "专家" : "特需";
            String amount = "registering".equals(schedule.getAmtype()) ? schedule.getRegister_amount() : schedule.getContributing_amount();
            // Only the text before the first dot is shown, so "50.00" becomes "50".
            int dot = amount.indexOf(".");
            String n = amount.substring(0, dot);
            holder.amText.setText(type + "\n" + "￥" + n);
            holder.amText.setBackgroundResource(R.drawable.shape_corner_conner_green);

            holder.amText.setOnClickListener(new AmSlotClickListener(this, schedule, i));
        } else {
            holder.amText.setText("");
            holder.amText.setBackgroundColor(Color.WHITE);
            // Clearing the listener stops a recycled cell from keeping the booking action of the
            // slot it showed before.
            holder.amText.setOnClickListener(null);
        }

        if (!isPmEmpty) {
            String type2 = "registering".equals(schedule.getPmtype()) ? "专家" : "特需";
            String amount2 = "registering".equals(schedule.getPmtype()) ? schedule.getRegister_amount() : schedule.getContributing_amount();
            int dot2 = amount2.indexOf(".");
            String n2 = amount2.substring(0, dot2);
            holder.pmText.setText(type2 + "\n" + "￥" + n2);
            holder.pmText.setBackgroundResource(R.drawable.shape_corner_conner_green);

            holder.pmText.setOnClickListener(new PmSlotClickListener(this, schedule, i));
        } else {
            holder.pmText.setText("");
            holder.pmText.setBackgroundColor(Color.WHITE);
            holder.pmText.setOnClickListener(null);
        }
        return convertView;
    }


    protected void showRegDialog(String time,final String type,final String doctorid,int position) {
        View layout = inflater.inflate(R.layout.sm_reg_dialog, null);

        this.orderPanel = (LinearLayout)layout.findViewById(R.id.order_panel);
        this.progressWheel = (ProgressWheel) layout.findViewById(R.id.progress_wheel);
        this.yearText = (TextView)layout.findViewById(R.id.year);
        this.doctorText = (TextView)layout.findViewById(R.id.doctor);
        this.numberText = (TextView)layout.findViewById(R.id.number);
        this.feeText = (TextView)layout.findViewById(R.id.fee);
        this.totalText = (TextView)layout.findViewById(R.id.total);
        Button cancel = (Button)layout.findViewById(R.id.cancel);
        final Button register = (Button)layout.findViewById(R.id.register);

        // Both start hidden; loadOrderInfo reveals the wheel, and a reply with code 1 reveals the
        // panel.
        progressWheel.setVisibility(View.GONE);
        orderPanel.setVisibility(View.GONE);

        regDialog = new AlertDialog.Builder( context ).create();
        // The content is set after show() because AlertDialog builds its own layout when first
        // shown, which would replace a view set before.
        regDialog.show();
        Window window = regDialog.getWindow();
        window.setContentView(layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.sm_animStyle_below_in_out);
        window.setGravity( Gravity.BOTTOM );

        // On the first page, cells at positions 0 and 1 start with the phone-booking label, which
        // RegisterClickListener then treats as a phone booking.
        if( position < 2 && this.page == 0 ) register.setText("电话预约");
        cancel.setOnClickListener(new DialogCancelListener(this));
        register.setOnClickListener(new RegisterClickListener( this,doctorid, time, type, register));

        loadOrderInfo(doctorid, time, type, register);
    }

}
