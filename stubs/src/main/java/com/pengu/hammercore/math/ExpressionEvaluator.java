// Stand-in for the library's ExpressionEvaluator: hands the expression on to exp4j and gives the value as text.
package com.pengu.hammercore.math;

import com.pengu.hammercore.math.functions.ExpressionFunction;

import net.objecthunter.exp4j.ExpressionBuilder;

public class ExpressionEvaluator
{
	public static String evaluate(String expression, ExpressionFunction[] functions)
	{
		return String.valueOf(new ExpressionBuilder(expression).functions(functions).build().evaluate());
	}
}
