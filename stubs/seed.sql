-- Sample data of the stand-in shop. Passwords are stored as the app sends them: lowercase hex MD5
-- of the typed text (123456 -> e10adc..., pay password 888888 -> 21218c...). Prices in yuan, balance in cents.
INSERT INTO category VALUES ('01', '文学', ''), ('02', '少儿', ''), ('03', '计算机', ''),
	('0101', '小说', '01'), ('0102', '散文随笔', '01'), ('0201', '绘本', '02'), ('0301', '程序设计', '03'),
	('010101', '当代小说', '0101'), ('010102', '外国小说', '0101'), ('010201', '散文', '0102'),
	('020101', '儿童绘本', '0201'), ('030101', '编程语言', '0301');
INSERT INTO goods VALUES
	('B0001', '9787500000011', '河边的春天', '林远', '示例文艺出版社', '2013-05', 36.00, 28.80, NULL, NULL, NULL, '010101', 'images/2013/b0001.jpg', 120),
	('B0002', '9787500000028', '山城往事', '陈静', '示例文艺出版社', '2012-11', 42.00, 33.60, 29.90, '限时特价', 'YX01', '010101', 'images/2012/b0002.jpg', 85),
	('B0003', '9787500000035', '小镇的夜晚', '周小川', '示例人民出版社', '2014-01', 29.80, 23.80, NULL, NULL, NULL, '010101', 'images/2014/b0003.jpg', 60),
	('B0004', '9787500000042', '远方的来信', '赵一鸣 译', '示例译文出版社', '2011-08', 45.00, 36.00, NULL, NULL, NULL, '010102', 'images/2011/b0004.jpg', 40),
	('B0005', '9787500000059', '海上的灯塔', '孙海 译', '示例译文出版社', '2013-09', 38.00, 30.40, 26.60, '特价促销', 'YX02', '010102', 'images/2013/b0005.jpg', 75),
	('B0006', '9787500000066', '四季随笔', '吴青', '示例人民出版社', '2012-03', 32.00, 25.60, NULL, NULL, NULL, '010201', 'images/2012/b0006.jpg', 30),
	('B0007', '9787500000073', '草木笔记', '郑岚', '示例人民出版社', '2010-06', 26.00, 20.80, NULL, NULL, NULL, '010201', '0', 12),
	('B0008', '9787500000080', '小熊去旅行', '何乐', '示例少儿出版社', '2014-03', 25.00, 20.00, 16.80, '绘本特惠', 'YX03', '020101', 'images/2014/b0008.jpg', 150),
	('B0009', '9787500000097', '月亮的睡衣', '何乐', '示例少儿出版社', '2013-12', 22.00, 17.60, NULL, NULL, NULL, '020101', 'images/2013/b0009.jpg', 95),
	('B0010', '9787500000103', '编程入门', '钱程', '示例科技出版社', '2013-02', 59.00, 47.20, NULL, NULL, NULL, '030101', 'images/2013/b0010.jpg', 210),
	('B0011', '9787500000110', '数据结构基础', '钱程', '示例科技出版社', '2014-04', 69.00, 55.20, 49.90, '新书特价', 'YX04', '030101', 'images/2014/b0011.jpg', 66),
	('B0012', '9787500000127', '网络程序设计', '冯涛', '示例科技出版社', '2012-07', 79.00, 63.20, NULL, NULL, NULL, '030101', 'images/2012/b0012.jpg', 8);
INSERT INTO store VALUES ('S01', '示例门店', '000-00000000', '示例路1号示例书城');
INSERT INTO rack VALUES ('R0101', '一楼A区01架', 'S01'), ('R0102', '一楼A区02架', 'S01'), ('R0201', '二楼B区01架', 'S01');
INSERT INTO staff VALUES ('00001', '王店长', '13700000001'), ('00025', '李店员', '13700000025'), ('00030', '刘店员', '13700000030');
INSERT INTO rackmanager VALUES ('R0101', '00001'), ('R0101', '00025'), ('R0102', '00025'), ('R0201', '00030');
-- B0012 is in the catalogue but on no shelf; B0003 has one copy left, B0009 none.
INSERT INTO stock VALUES ('B0001', 'R0101', 20), ('B0002', 'R0101', 15), ('B0003', 'R0101', 1), ('B0004', 'R0102', 8),
	('B0005', 'R0102', 12), ('B0006', 'R0102', 6), ('B0007', 'R0102', 3), ('B0008', 'R0201', 25), ('B0009', 'R0201', 0),
	('B0010', 'R0201', 10), ('B0010', 'R0101', 4), ('B0011', 'R0201', 9);
-- T = special offers, 1 = recommended, 2 = top list
INSERT INTO showcase VALUES ('T', 'B0002', 1), ('T', 'B0005', 2), ('T', 'B0008', 3), ('T', 'B0011', 4),
	('1', 'B0001', 1), ('1', 'B0004', 2), ('1', 'B0006', 3), ('1', 'B0009', 4), ('1', 'B0010', 5),
	('2', 'B0002', 1), ('2', 'B0003', 2), ('2', 'B0007', 3), ('2', 'B0011', 4), ('2', 'B0001', 5);
INSERT INTO banner VALUES (1, 'http://www.bookshop.example/spring.aspx'), (2, 'http://www.bookshop.example/specialoffer.aspx'),
	(3, 'http://m.bookshop.example/readday.aspx'), (4, 'http://m.bookshop.example/tejiaqu.aspx'),
	(5, 'http://m.shop.example/tejiaqu.aspx'), (6, 'http://www.bookshop.example/spring.aspx');
INSERT INTO area VALUES ('11', '北京市', '', 10.00), ('31', '上海市', '', 10.00), ('50', '重庆市', '', 5.00),
	('1101', '市辖区', '11', NULL), ('3101', '市辖区', '31', NULL), ('5001', '市辖区', '50', NULL), ('5002', '县', '50', NULL),
	('110101', '东城区', '1101', NULL), ('110102', '西城区', '1101', NULL), ('310101', '黄浦区', '3101', NULL),
	('310104', '徐汇区', '3101', NULL), ('500101', '万州区', '5001', NULL), ('500103', '渝中区', '5001', NULL),
	('500106', '沙坪坝区', '5001', NULL), ('500229', '城口县', '5002', NULL), ('500230', '丰都县', '5002', NULL);
INSERT INTO users(usercode, pws, paypswd, tel, rname, email, sex, birthday, qq, personid, cardnum, balance, ytcoin, points) VALUES
	('zhangsan', 'e10adc3949ba59abbe56e057f20f883e', '21218cca77804d2ba1922c33e0151105', '13800138000', '张三',
	'zhangsan@mail.example', '1', '19900101', '10001', '110101199001011234', 'M10001', 5000, 20, 300),
	('lisi', 'e10adc3949ba59abbe56e057f20f883e', '21218cca77804d2ba1922c33e0151105', '13900139000', '李四',
	'lisi@mail.example', '0', '19850202', NULL, '110101198502023456', NULL, 0, 0, 0);
INSERT INTO membercard VALUES ('M10001', '110101199001011234'), ('M10002', '110101198502023456');
INSERT INTO rechargecard VALUES ('C0001', '111111', 10000, NULL), ('C0002', '222222', 5000, NULL), ('C0003', '333333', 5000, 'zhangsan');
INSERT INTO giftcard VALUES ('G0001', 50, NULL), ('G0002', 100, NULL);
INSERT INTO cart(usercode, bcode, qty) VALUES ('zhangsan', 'B0003', 1), ('zhangsan', 'B0005', 2);
INSERT INTO favorite(usercode, bcode) VALUES ('zhangsan', 'B0011');
INSERT INTO history(usercode, bcode, viewtime) VALUES ('zhangsan', 'B0001', '2014-05-19 09:30:00'), ('zhangsan', 'B0008', '2014-05-20 08:10:00');
INSERT INTO address(usercode, consignee, address, telphone, province, city, country, provincecode, citycode, countrycode) VALUES
	('zhangsan', '张三', '解放碑示例路1号', '13800138000', '重庆市', '市辖区', '渝中区', '500000', '500100', '500103');
ALTER SEQUENCE onum RESTART WITH 5;
INSERT INTO orders(onumber, usercode, subtotal, shipping, total, paid, address, paytype, paycode, sendtype, billtype,
	remarks, countrycode, cname, ispay, isselpay, thcode, credate) VALUES
	('201405200001', 'zhangsan', 80.00, 5.00, 85.00, 0, '张三 13800138000 重庆市市辖区渝中区解放碑示例路1号', '在线支付', '0', '快递', '不开发票', '', '500103', '订单提交', '0', '0', NULL, '2014-05-20 10:12:00'),
	('201405180002', 'zhangsan', 53.60, 5.00, 58.60, 58.60, '张三 13800138000 重庆市市辖区渝中区解放碑示例路1号', '在线支付', '0', '快递', '个人 (张三)', '', '500103', '发货完成', '1', '1', NULL, '2014-05-18 15:40:00'),
	('201405150003', 'zhangsan', 47.20, 0.00, 47.20, 0, '自提 自提 自提', '现场付款', '1', '自取（示例门店服务台）', '不开发票', '', '500000', '配货完成', '0', '0', '483920', '2014-05-15 11:05:00'),
	('201405010004', 'zhangsan', 76.60, 5.00, 81.60, 81.60, '张三 13800138000 重庆市市辖区渝中区解放碑示例路1号', '在线支付', '0', '快递', '不开发票', '', '500103', '订单完结', '1', '1', NULL, '2014-05-01 20:30:00');
INSERT INTO orderline VALUES ('201405200001', 1, 'B0001', 36.00, 28.80, 1, 0), ('201405200001', 2, 'B0006', 32.00, 25.60, 2, 0),
	('201405180002', 1, 'B0004', 45.00, 36.00, 1, 0), ('201405180002', 2, 'B0009', 22.00, 17.60, 1, 0),
	('201405150003', 1, 'B0010', 59.00, 47.20, 1, 0),
	('201405010004', 1, 'B0002', 42.00, 29.90, 2, 0), ('201405010004', 2, 'B0008', 25.00, 16.80, 1, 0);
INSERT INTO suggest(usercode, type, title, content, email, contact, datetime, report, retime) VALUES
	('zhangsan', '1', '配送', '希望周末也能送货。', 'zhangsan@mail.example', '13800138000', '2014-05-10 09:00:00', '已安排周末配送，谢谢您的建议。', '2014-05-11 10:00:00');
INSERT INTO querylog(usercode, imsi, querytext, cretime) VALUES ('zhangsan', '460000000000001', '小说', '2014-05-19 09:25:00');
INSERT INTO version VALUES (1, 'shop.apk', 'http://www.shop.example/upload/app/shop.apk');
