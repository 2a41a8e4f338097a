/*
 * Loads protobuf-lite messages and text from the file system or app assets, and expands activity
 * templates in a workflow. The readProto methods merge a stream into a caller's builder, the
 * newProto methods create the builder by calling the class's static newBuilder through reflection,
 * and resolveTemplates rewrites a workflow builder in place.
 */
package com.landelor;

import android.content.Context;
import android.util.Log;

import com.google.protobuf.GeneratedMessageLite;
import com.landelor.Workflow.ActivityProto;
import com.landelor.Workflow.LevelProto;
import com.landelor.Workflow.WorkflowProto;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtoReader {

	public static <T extends GeneratedMessageLite.Builder<?, T>> void readProto(
			AppComponent.AssetOpener opener, String file,
			GeneratedMessageLite.Builder<?, T> builder) throws IOException {
		if (AppConfig.debugLogging)
			Log.d("", "Reading " + file);
		InputStream inputStream = null;
		try {
			// Absolute paths are read from disk, and so in debug builds is a path whose second
			// character is ':'; anything else is opened through the asset opener.
			if (file.startsWith("/")
					|| (AppConfig.debugLogging && file.charAt(1) == ':')) {
				inputStream = new FileInputStream(file);
			} else {
				inputStream = opener.openAsset(file);
			}
			// mergeFrom adds to whatever the builder already holds, so a fresh builder yields only
			// the file's content.
			builder.mergeFrom(inputStream);
		} finally {
			if (inputStream != null)
				inputStream.close();
		}
	}
	
	public static <T extends GeneratedMessageLite.Builder<?, T>> void readProtoFile(
			String file, GeneratedMessageLite.Builder<?, T> builder) throws IOException {
		InputStream inputStream = null;
		inputStream = new FileInputStream(file);
		builder.mergeFrom(inputStream);
		inputStream.close();
	}	

	public static String readAssetText(Context context, String file)
			throws IOException {
		if (AppConfig.debugLogging)
			Log.d("", "Reading " + file);
		InputStream inputStream;
		if (file.startsWith("/")) {
			inputStream = new FileInputStream(file);
		} else {
			inputStream = context.getAssets().open(file);
		}
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					inputStream, "UTF8"));
			StringBuffer sb = new StringBuffer();
			String line = null;
			// Line breaks are dropped, so lines a and b come back as ab.
			while ((line = in.readLine()) != null)
				sb.append(line);
			return sb.toString();
		} finally {
			inputStream.close();
		}
	}

	@SuppressWarnings("rawtypes")
	public static GeneratedMessageLite.Builder newProtoFromFile(String file,
			Class clazz) {
		// Any failure, from a missing file to a class without a static newBuilder, is rethrown as
		// an unchecked IllegalStateException.
		try {
			InputStream inputStream = new FileInputStream(file);
			Method m = clazz.getMethod("newBuilder");
			GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) m
					.invoke(null);

			builder.mergeFrom(inputStream);
			inputStream.close();
			return builder;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	public static GeneratedMessageLite.Builder newProtoFromAssets(
			Context context, String file, Class clazz) {
		if (AppConfig.debugLogging)
			Log.d("", "Reading " + file);
		try {
			InputStream inputStream = context.getAssets().open(file);
			Method m = clazz.getMethod("newBuilder");
			GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) m
					.invoke(null);

			builder.mergeFrom(inputStream);
			inputStream.close();
			return builder;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void resolveTemplates(WorkflowProto.Builder b) {
		List<ActivityProto> templates = b.getTemplateList();
		Map<String, ActivityProto> map = new HashMap<String, ActivityProto>();
		for (ActivityProto p : templates) {
			// A later template with the same id replaces an earlier one.
			map.put(p.getTemplateId(), p);
		}
		for (int i = 0; i < b.getLevelCount(); i++) {
			LevelProto.Builder levelBuilder = LevelProto.newBuilder(b
					.getLevel(i));
			for (int j = 0; j < levelBuilder.getActivityCount(); j++) {
				ActivityProto activityProto = levelBuilder.getActivity(j);
				if (activityProto.hasBaseTemplate()) {
					ActivityProto.Builder activityBuilder = ActivityProto
							.newBuilder();
					ActivityProto t = map.get(activityProto.getBaseTemplate());
					if (t == null)
						throw new IllegalStateException("No template found for ["
								+ activityProto.getBaseTemplate() + "]");
					// Merging the template first lets the activity's own set fields override it,
					// while repeated fields from both are concatenated.
					activityBuilder.mergeFrom(t);
					activityBuilder.mergeFrom(activityProto);
					levelBuilder.setActivity(j, activityBuilder);
				}
			}
			// Every level is written back, including those with no templated activities.
			b.setLevel(i, levelBuilder);
		}
	}
}
