/*
 * Draws a filled pentagon radar chart in which each of five scores, taken as a fraction of 100 and
 * clamped to 0..1, sets how far its vertex lies from the view center. onDraw recomputes the center
 * from the current size, and drawPentagon joins the five vertices into a closed path. A vertical
 * linear gradient, from startColor at the top to endColor at the bottom, fills the shape. Colors,
 * radius and data passed to the setters are read at the next draw.
 */
package com.fenvevia.karaoke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvevia.karaoke.R;

import zenvivik.compat.Logger3;

public class PentagonView extends View {
    private final int dataCount = 5; // 五边形顶点个数
    /**
     * 2π/5, that is 72 degrees, the angle between neighbouring vertices.
     */
    private float radian = (float) (2 * Math.PI / dataCount); // 正五边形中间角的弧度值
    private float radius = 100.0f; // 正五边形的半径
    private int centerX, centerY; // 中心点坐标（X，Y）
    private int[] data = new int[]{100, 100, 100, 100, 100}; // 分值初始化为100，不然默认没值时会看不到视图
    private float maxValue = 100; // 满分最大值是100

    private int startColor = Color.BLUE; // 渐变色的起始颜色
    private int endColor = Color.BLUE; // 渐变色的终点颜色

    private Paint mDataPaint; // 绘制五边形的画笔
    private Path mDataPath; // 绘制五边形的路径

    public PentagonView(Context context) {
        this(context, null);
    }

    public PentagonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PentagonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.PentagonView);
        int n = styled.getIndexCount();

        // Only attributes present in the XML are visited, so any color or radius left unspecified
        // keeps its field default.
        for (int i = 0; i < n; i++) {
            int index = styled.getIndex(i);
            if (index == R.styleable.PentagonView_startColor) { // 设置起始颜色
                startColor = styled.getColor(index, startColor);
            } else if (index == R.styleable.PentagonView_endColor) { // 设置终点颜色
                endColor = styled.getColor(index, endColor);
            } else if(index == R.styleable.PentagonView_itemRadius) {
                radius = styled.getDimension(index, 100);
            }
        }

        styled.recycle();
        init();
    }

    // 初始化画笔
    private void init() {
        mDataPaint = new Paint();
        mDataPaint.setAntiAlias(true);
        mDataPaint.setColor(startColor);
        mDataPaint.setStyle(Paint.Style.FILL);
        mDataPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division, so a view 201px wide gives a centerX of 100.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        //绘制五边形
        drawPentagon(canvas);
    }

    // 绘制内部的五边形
    private void drawPentagon(Canvas canvas) {
        Logger3.debug("PentagonView", "radius:" + radius);
        // 清除上一次绘制的路径
        mDataPath.reset();
        // Vertices are joined in the order upper right, lower right, lower left, upper left, top,
        // and the path then closes back to the first.
        for (int i = 0; i < dataCount; i++) {
            // Example: a score of 50 gives 0.5, a negative score gives 0, and 130 is clamped to 1.
            float percent = data[i] / maxValue; // 计算比例, 计算需要转换的float类型的，否则返回0
            if (percent < 0) percent = 0; // 处理负值情况
            if (percent > 1) percent = 1; // 处理超过最大值情况
            Point point = getPoint(i, percent); //获取五个点
            float x = point.x;
            float y = point.y;

            if (i == 0) {
                mDataPath.moveTo(x, y); // 起点
            } else {
                mDataPath.lineTo(x, y); // 连线
            }
        }
        // 闭合
        mDataPath.close();
        Shader shader; // 着色器
        // The gradient spans the whole view height, not the pentagon's bounds, so a small centered
        // pentagon shows only the middle band of the colors.
        shader = new LinearGradient(centerX, 0, centerX, getHeight(), startColor, endColor, Shader.TileMode.CLAMP); // 实例化线性渐变的着色器
        mDataPaint.setShader(shader); // 给画笔添加渐变效果
        canvas.drawPath(mDataPath, mDataPaint);
    }

    // 计算五边形五个顶点的坐标
    private Point getPoint(int index, float percent) {
        // Coordinates are truncated to whole pixels. With center (100,100), radius 100 and percent
        // 1, vertex 0 is (100 + 100·sin72°, 100 − 100·cos72°) = (195.1, 69.1), which becomes (195,
        // 69); at percent 0.5 it is (147, 84). Vertex 4 lies straight above the center, at (100,
        // 0).
        Point position = new Point();
        switch (index) {
            case 0:
                // 右上角点
                position.x = (int) (centerX + radius * Math.sin(radian) * percent); // X轴方向坐标
                position.y = (int) (centerY - radius * Math.cos(radian) * percent); // Y轴坐标
                break;
            case 1:
                // 右下角点
                position.x = (int) (centerX + radius * Math.sin(radian / 2) * percent); // X轴方向坐标
                position.y = (int) (centerY + radius * Math.cos(radian / 2) * percent); // Y轴坐标
                break;
            case 2:
                // 左下角点
                position.x = (int) (centerX - radius * Math.sin(radian / 2) * percent); // X轴方向坐标
                position.y = (int) (centerY + radius * Math.cos(radian / 2) * percent); // Y轴坐标
                break;
            case 3:
                // 左上角点
                position.x = (int) (centerX - radius * Math.sin(radian) * percent); // X轴方向坐标
                position.y = (int) (centerY - radius * Math.cos(radian) * percent); // Y轴坐标
                break;
            case 4:
                // 正上角点
                position.x = centerX;
                position.y = (int) (centerY - radius * percent); // Y轴坐标
                break;
        }
        return position;
    }

    // 设置起始和终点颜色
    public void setStartAndEndColor(int start, int end) {
        startColor = start;
        endColor = end;
    }

    // 设置起始颜色
    public void setColor(int start) {
        startColor = start;
    }

    // 设置终点颜色
    public void setEndColor(int end) {
        endColor = end;
    }

    /**
     * drawPentagon reads indices 0 to 4, so the array needs at least five entries; any extra
     * entries are ignored.
     */
    public void setData(int[] data) {
        this.data = data;
    }

    /**
     * Takes pixels, the same unit as the itemRadius dimension.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
