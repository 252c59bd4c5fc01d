/*
 * Lists project files with an icon chosen from the file extension, and hands the tapped
 * ProjectFileModel to an outside listener.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.model.ProjectFileModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class DetailDownloadAdapter extends HelperRecyclerViewAdapter<ProjectFileModel> {
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DetailDownloadAdapter(Context context) {
        super(context, R.layout.item_detail_download);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ProjectFileModel item) {
        // The extension is the text after the last dot, as long as something follows that dot.
        // "a.b.pdf" gives "pdf". "readme" or "file." get the generic icon.
        int lastIdx = item.getName().lastIndexOf('.');
        if (lastIdx > -1 && lastIdx < item.getName().length() - 1) {
            holder.setImageDrawableRes(R.id.img_file_type, getDocumentIcon(item.getName().substring(lastIdx + 1)));
        } else {
            holder.setImageDrawableRes(R.id.img_file_type, getDocumentIcon(""));
        }
        holder.setText(R.id.txt_file_name, item.getName());
        // Tags txt_file_op with the file path; nothing in this adapter reads the tag back.
        holder.getView(R.id.txt_file_op).setTag(item.getPath());
    }


    /**
     * Matching is exact and case-sensitive, so "PDF" or "Docx" fall to the generic icon, as does
     * the empty string passed when there is no extension.
     */
    private int getDocumentIcon(String extension) {
        switch (extension) {
            case "doc":
            case "docx":
                return R.mipmap.icon_xq_world;
            case "xls":
            case "xlsx":
                return R.mipmap.icon_xq_excel;
            case "pdf":
                return R.mipmap.icon_xq_pdf;
            default:
                return R.mipmap.icon_xq_qita;
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final ProjectFileModel item) {
        // With no listener set, taps are ignored; the listener captures this bind's item and is
        // replaced on each bind.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callBack(item);
                }
            }
        });
    }

    /**
     * Receives the whole model, so the host gets both the name and the path of the tapped file.
     */
    public interface OnItemClickListener {
        void callBack(ProjectFileModel model);
    }
}
