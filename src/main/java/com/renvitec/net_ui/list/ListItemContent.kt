package com.renvitec.net_ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import c.c.b.g0.c1
import app.ui.render.y

import com.renvitec.net_ui.MonitorMainViewModel

internal class ListItemContent(
    private val viewModel: MonitorMainViewModel,
    private val onDismiss: () -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(lazyItem: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.r(),
            horizontalAlignment = Alignment.u()
        ) {
            Spacer(modifier = c1.o(Modifier, 10.dp))

            y.a(
                onClick = {
                    viewModel.setCurrentHost(null)
                    onDismiss()
                },
                modifier = c1.n(Modifier)
            ) {
                Text(
                    text = "全部",
                    color = Color.Gray,
                    fontSize = 20.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Spacer(modifier = c1.o(Modifier, 10.dp))
        }
    }
}
