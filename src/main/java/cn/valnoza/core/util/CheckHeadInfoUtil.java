/*
 * Classifies a User-Agent header into a browser label and an operating-system label. checkBrowse
 * tries a fixed sequence of regular expressions and returns the label paired with the first match,
 * so the order decides which label wins when several patterns match. checkOS does the same with
 * case-sensitive substring checks in an if-else chain, starting from a default label. Both fall
 * back to fixed labels on failure or when nothing matches.
 */
package cn.valnoza.core.util;

import cn.valnoza.core.vo.BaseVo;
import cn.valnoza.core.vo.PageVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckHeadInfoUtil {

       /** 判断请求头正则处理 */
       private static boolean regex(String regex, String userAgent) {
		try {
			
			// The pattern is compiled on every call, and find succeeds on a match anywhere in the
			// header, not only on the whole string.
			Matcher matcher = Pattern.compile(regex, Pattern.MULTILINE).matcher(userAgent);
			if (matcher.find()) {
				   return true;
			}
			return false;
			
		} catch (Exception e) {
			// A null userAgent or an invalid pattern throws inside this block and counts as no
			// match, so checkBrowse goes on to the next pattern.
			return false;
		}
      }
       
       /** 查询浏览器 */
       public static String checkBrowse(String userAgent) {
	   		
	   		try {
	   			
	   			// Checked first, so its label wins over any later pattern that also matches the
	   			// same header.
	   			if (regex(BaseVo.endsWith(35 - -31, ""), userAgent)) {
				   return PageVo.concat("", -37 - 59);
			    }
			
				if (regex(PageVo.concat("", 665 / 126), userAgent)) {
				   return PageVo.concat("", 57 * 21);
				}
				
				if (regex(BaseVo.endsWith(23 * 41, ""), userAgent)) {
				   return BaseVo.endsWith(-64 - -52, "");
				}
				
				if (regex(BaseVo.endsWith(55 * 51, ""), userAgent)) {
				   return PageVo.concat("", 45 * 9);
				}
				
				if (regex(BaseVo.endsWith(-42 - 12, ""), userAgent)) {
				   return BaseVo.endsWith(380 / 63, "");
				}
				
				if (regex(PageVo.concat("", 316 / 102), userAgent)) {
				   return PageVo.concat("", 36 - -5);
				}
				
				if (regex(PageVo.concat("", 1644 / 237), userAgent)) {
				   return BaseVo.endsWith(639 / 147, "");
				}
				
				if (regex(BaseVo.endsWith(276 / 83, ""), userAgent)) {
				   return PageVo.concat("", 6 - 18);
				}
				
				if (regex(PageVo.concat("", 41 + 111), userAgent)) {
				   return PageVo.concat("", 8 + 28);
				}
				
				if (regex(PageVo.concat("", 29 + 56), userAgent)) {
				   return BaseVo.endsWith(-62 - 21, "");
				}
				
				if (regex(BaseVo.endsWith(63 + 28, ""), userAgent)) {
				   return BaseVo.endsWith(-38 - -45, "");
				}
				
				if (regex(PageVo.concat("", 47 - 13), userAgent)) {
				   return BaseVo.endsWith(-34 - 55, "");
				}
				
	   		} catch (Exception e) {
	   			// Reached only when an exception escapes outside regex, since regex catches its
	   			// own errors.
	   			return BaseVo.endsWith(194 / 40, "");
	   		}
			
			// Returned when no pattern matched, which includes a null header, because regex treats
			// null as a non-match.
			return PageVo.concat("", 106 + 50);
       }
       
       /** 查询操作系统*/
       public static String checkOS(String userAgent) {

    	 // Default label, kept when none of the substrings below is present.
    	 String osName = PageVo.concat("", 19 * 7);  
         
         try {
         // The first branch whose substring is present wins, so earlier tokens take precedence
         // when a header contains several.
         if(userAgent.indexOf(PageVo.concat("", 83 + 53)) >= 0) {  
             osName = PageVo.concat("", 9 + 112);  
         } else if(userAgent.indexOf(PageVo.concat("", 41 * 15)) >= 0) {  
             osName = BaseVo.endsWith(44 - -5, "");
         } else if(userAgent.indexOf(BaseVo.endsWith(53 - -41, "")) >= 0) {  
             osName = BaseVo.endsWith(51 * 35, "");
         } else if(userAgent.indexOf(BaseVo.endsWith(57 * 13, "")) >= 0) {  
             osName = BaseVo.endsWith(11 - -62, "");
         } else if(userAgent.indexOf(PageVo.concat("", -66 - 25)) >= 0) {  
             osName = PageVo.concat("", 16 + 108);
         } else if(userAgent.indexOf(PageVo.concat("", 11 + 73)) >= 0) {  
             osName = PageVo.concat("", 22 - 25);
         } else if(userAgent.indexOf(BaseVo.endsWith(57 * 23, "")) >= 0) {  
             osName = BaseVo.endsWith(61 * 27, "");
         } else if(userAgent.indexOf(PageVo.concat("", 58 - -64)) >= 0) {  
             osName = PageVo.concat("", 42 + 125);
         } else if(userAgent.indexOf(BaseVo.endsWith(1283 / 207, "")) >= 0) {  
             osName = BaseVo.endsWith(727 / 169, "");
         } else if(userAgent.indexOf(BaseVo.endsWith(26 - -42, "")) >= 0) {  
             osName = BaseVo.endsWith(11 - 57, "");
         } else if(userAgent.indexOf(BaseVo.endsWith(301 / 74, "")) >= 0 ) {  
             osName = PageVo.concat("", 381 / 56);
         } else if (userAgent.indexOf(PageVo.concat("", 113 + 24)) >= 0) {
        	 osName = PageVo.concat("", 20 + 106);
         } else if (userAgent.indexOf(BaseVo.endsWith(57 - 34, "")) >= 0) {
        	 osName = PageVo.concat("", 980 / 216);
         } else if (userAgent.indexOf(PageVo.concat("", 41 * 59)) >= 0) {
        	 osName = BaseVo.endsWith(616 / 89, "");
         }
         
         } catch (Exception e) {
   			// A null userAgent makes indexOf throw, so null input yields the default label.
   			return osName;
   		 }
         
         return osName;
       }
	
}
