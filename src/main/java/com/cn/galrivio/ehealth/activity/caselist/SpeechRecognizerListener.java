/*
 * Forwards recognizer dialog errors to the screen as tips built from getPlainDescription(true),
 * and passes each result with its isLast flag to printResult.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class SpeechRecognizerListener implements RecognizerDialogListener {
	
	//语音识别监听器
	final CourseDiseaseActivity activity;

	SpeechRecognizerListener(CourseDiseaseActivity courseDiseaseActivity){
		activity = courseDiseaseActivity;
	}
	@Override
	public final void onError(SpeechError speechError) {
		activity.showTip(speechError.getPlainDescription(true));
	}

	@Override
	public final void onResult(RecognizerResult recognizerResult,
			boolean isLast) {
		// Every partial result is stored; the last one writes the joined text.
		activity.printResult(recognizerResult, isLast);
	}

}
