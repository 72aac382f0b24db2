/*
 * Shows a small dialog that describes a term or process entry, with optional video and paper links
 * and a button that hands the entry's id back to the caller. show() writes straight into desc,
 * video, paper and view, so it must run after those fields are bound. It also stores the ids and
 * paper type that OnClick reads later. Tapping video or paper first runs a login-and-student check
 * through the presenter, which either opens the exam or course or shows a students-only dialog.
 * Tapping view passes the stored id to the listener and closes the dialog.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.TermProcessInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;
import com.renvenia.jiaozie.tools.TopicTool;

public class TermTagDialog extends BaseDialog {
	/**
	 * A value of 0 hides the video button in show(). Any other value is passed with tcId to
	 * courseTo when the button is tapped.
	 */
	private int videoId;
	private int paperId;
	private String subjectCode;
	private MainPresenter presenter;
	private int tcId;
	private String paperType;
	/**
	 * Set by show() from getTermId() or getpTermId(), depending on isTerm, and passed to
	 * OnViewClickListener when the view button is tapped.
	 */
	private String id;
	@BindView(R.id.desc)
	TextView desc;
	@BindView(R.id.video)
	TextView video;
	@BindView(R.id.paper)
	TextView paper;
	@BindView(R.id.view)
	TextView view;

	private OnViewClickListener onViewClickListener;

	public interface OnViewClickListener {
		void onClick(String id);
	}

	public TermTagDialog(Context context, MainPresenter presenter, OnViewClickListener onViewClickListener) {
		super(context);
		this.onViewClickListener = onViewClickListener;
		this.presenter = presenter;
	}

	@Override
	public int getContentView() {
		return R.layout.dialog_term_tag;
	}

	@Override
	public void initView() {

	}

	/**
	 * isTerm picks which id of info is kept and whether the video and paper buttons can appear at
	 * all. For a process entry both buttons are always hidden. Example: isTerm true, videoId 12
	 * and paperId 0 show the video button and hide the paper one.
	 */
	public void show(boolean isTerm, TermProcessInfo info, String subjectCode, int tcId, int videoId, int paperId, String paperType) {
		this.subjectCode = subjectCode;
		this.videoId = videoId;
		this.paperId = paperId;
		this.tcId = tcId;
		this.paperType = paperType;
		desc.setText(info.getRecDesp());
		if(isTerm) {
			id = String.valueOf(info.getTermId());
			if (videoId == 0) {
				video.setVisibility(View.GONE);
			} else {
				video.setVisibility(View.VISIBLE);
			}
			if (paperId == 0) {
				paper.setVisibility(View.GONE);
			} else {
				paper.setVisibility(View.VISIBLE);
			}
			view.setText("术语视图");
		} else {
			id = String.valueOf(info.getpTermId());
			video.setVisibility(View.GONE);
			paper.setVisibility(View.GONE);
			view.setText("过程视图");
		}

		// The dialog is shown only after every text and visibility is set, so it never appears
		// with the state left by an earlier call.
		super.show();
	}

	@OnClick({R.id.back, R.id.paper, R.id.video, R.id.view})
	public void OnClick(final View view) {
		switch (view.getId()) {
			case R.id.back:
				dismiss();
				break;
			case R.id.paper:
			case R.id.video:
				// The view parameter is final so that the callback, which runs after the check,
				// can still tell which of the two buttons started it.
				PermissionUtil.isLoginAndStudent(context, presenter, subjectCode, new PermissionUtil.OnIsListener() {
					@Override
					public void yes() {
						switch (view.getId()) {
							case R.id.paper:
								TopicTool.getInstance().startExam(context, presenter, paperId, true, paperType);
								break;
							case R.id.video:
								TorlevoParameterUtils.courseTo(context, tcId, videoId);
								break;
						}
					}

					@Override
					public void no() {
						new XueYuanDialog(context, presenter, subjectCode).setTitleMsg("小主，很抱歉此功能仅为学员专用").show();
					}
				});
				break;
			// The listener is optional; the dialog closes whether or not one was given.
			case R.id.view: {
				if(onViewClickListener != null) {
					onViewClickListener.onClick(id);
				}
				dismiss();
			}
			break;
		}
	}
}
