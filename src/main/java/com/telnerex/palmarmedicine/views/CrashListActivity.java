/*
 * Lists the crash files that CrashHandler reports and shows each file's text in a row. Tapping a
 * row opens a dialog that can copy the text, and the clear button deletes every file. load is the
 * single refresh path: it fetches a new file list into crashes, toggles the empty text and
 * installs a fresh adapter that reads that field. Both onCreate and the clear button go through
 * load, so the rows and the empty state follow what is on disk.
 */
package com.telnerex.palmarmedicine.views;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.tools.crash.CrashHandler;
import com.telnerex.common.utils.ClipboardUtils;
import com.telnerex.common.utils.ToastUtils;
import com.telnerex.palmarmedicine.binding.CrashListBinding;
import com.telnerex.palmarmedicine.binding.CrashListItemBinding;
import com.telnerex.palmarmedicine.binding.DialogCrashListDetailBinding;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * 崩溃列表：CrashHandler 记录的崩溃，点开看详情并可复制，可清空
 */
public class CrashListActivity extends AppCompatActivity {

    private CrashListBinding binding;
    /**
     * Snapshot of crash files from the latest load. The adapter indexes into it, and load replaces
     * it together with the adapter so counts and positions stay consistent.
     */
    private List<File> crashes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CrashListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.clearButton.setOnClickListener(v -> {
            // Every file is deleted before load runs, so the reload lists only what is left on
            // disk; a file whose delete returns false will appear again.
            for (File f : crashes) f.delete();
            load();
        });
        load();
    }

    private void load() {
        crashes = CrashHandler.crashFiles(this);
        binding.emptyText.setVisibility(crashes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CrashListItemBinding item = CrashListItemBinding.inflate(getLayoutInflater(), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The whole file is read each time a row is bound, and the same text feeds both
                // the row and the detail dialog.
                String text = read(crashes.get(position));
                CrashListItemBinding.bind(holder.itemView).text.setText(text);
                holder.itemView.setOnClickListener(v -> showDetail(text));
            }

            @Override
            public int getItemCount() {
                return crashes.size();
            }
        });
    }

    private void showDetail(String text) {
        DialogCrashListDetailBinding detail = DialogCrashListDetailBinding.inflate(getLayoutInflater());
        detail.showText.setText(text);
        detail.btnCopy.setOnClickListener(v -> {
            ClipboardUtils.copyText(this, text);
            ToastUtils.show(this, "已复制");
        });
        new AlertDialog.Builder(this).setView(detail.getRoot()).show();
    }

    private static String read(File file) {
        try {
            // When the file cannot be read, its name is shown in place of its contents.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return file.getName();
        }
    }
}
